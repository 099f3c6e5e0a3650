package com.lanbevio.jesus;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int list=0x7f040000;
        public static final int listc=0x7f040002;
        public static final int lists=0x7f040004;
        public static final int values=0x7f040001;
        public static final int valuesc=0x7f040003;
        public static final int valuess=0x7f040005;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int angel1=0x7f020000;
        public static final int angel2=0x7f020001;
        public static final int angel3=0x7f020002;
        public static final int angel4=0x7f020003;
        public static final int angel5=0x7f020004;
        public static final int angel6=0x7f020005;
        public static final int angel7=0x7f020006;
        public static final int background=0x7f020007;
        public static final int backgroundnt=0x7f020008;
        public static final int cloudday=0x7f020009;
        public static final int cloudnt=0x7f02000a;
        public static final int cross1=0x7f02000b;
        public static final int icon=0x7f02000c;
        public static final int m=0x7f02000d;
        public static final int moon=0x7f02000e;
        public static final int stars=0x7f02000f;
        public static final int sun=0x7f020010;
        public static final int thumb=0x7f020011;
    }
    public static final class string {
        public static final int description=0x7f050001;
        public static final int wallpaper=0x7f050000;
    }
    public static final class xml {
        public static final int settings=0x7f030000;
        public static final int wallpaper=0x7f030001;
    }
}
