/*
 * Draws one Bible verse on a Canvas, chosen by the device's current hour, at a text size picked
 * from a small integer setting. The one method first sets the text size on the shared Paint, then
 * reads the hour into fields from a fresh Calendar, then switches on that hour. Most hours draw a
 * verse split over two rows near the top-left of the canvas. Hours 2, 9 and 17 draw a single-row
 * verse. The fields hour and cal are overwritten on every call, so they only ever hold the values
 * from the latest draw.
 */
package com.lanbevio.jesus;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;

public class Biblewords extends JesusOnCross 
{
	/**
	 * The Paint is shared by every call, and its text size is reset at the start of each call.
	 * Because of that reset, a size from an earlier call never carries over.
	 */
	Paint Paintwords = new Paint();
	int wordsize;
	/**
	 * Holds the hour from the latest call, from 0 to 23 in 24-hour form, and selects the switch
	 * case.
	 */
	int hour;
	/**
	 * Replaced on each call by Calendar.getInstance(), so the hour follows the device's default
	 * time zone at the moment of drawing.
	 */
	Calendar cal;
	// biblewords code - one verse for each hour of the day.
	String johnThreeSixteenPartOne = "For God so loved the world that he gave his one and only Son,", 
	johnThreeSixteenPartTwo =   "that whoever believes in him shall not perish but have eternal life. John 3:16"; 
	/**
	 * This verse is drawn alone in hour 2 and has no second part.
	 */
	String proverbsThreeSixVerse = "in all your ways acknowledge him, and he will make your paths straight. Prov 3:6";
	String matthewGoAndMakeDisciplesPartOne = "Therefore go and make disciples of all nations,baptizing them in ",
	matthewGoAndMakeDisciplesPartTwo = "the name of the Father and of the Son and of the Holy Spirit.  Matt 28:19";
	String galatiansFruitOfSpiritPartOne = "But the fruit of the Spirit is love, joy,",
	galatiansFruitOfSpiritPartTwo = "peace, patience, kindness, goodness, faithfulness,  Gal 5:22";  
	String johnThiefComesPartOne = "The thief comes only to steal and kill and destroy;",
	johnThiefComesPartTwo = "I have come that they may have life, and have it to the full.  John 10:10 ";
	String actsPaulVisionPartOne = "One night the Lord spoke to Paul in a vision: Do not be afraid;",
	actsPaulVisionPartTwo = "keep on speaking, do not be silent.  Acts 18:9 ";
	String johnWayTruthLifePartOne = "Jesus answered, I am the way and the truth and the life ",
	johnWayTruthLifePartTwo = "No one comes to the Father except through me.  John 14:6 ";  
	String philippiansPeaceOfGodPartOne = "And the peace of God, which transcends all understanding,",
	philippiansPeaceOfGodPartTwo = "will guard your hearts and your minds in Christ Jesus.   Phil 4:7 ";
	/**
	 * This verse is drawn alone in hour 9, with no second row.
	 */
	String galatiansGentlenessSelfControl = "gentleness and self-control. Against such things there is no law.   Gal 5:23";
	String matthewSeekFirstKingdomPartOne = "But seek first his kingdom and his righteousness,",
	matthewSeekFirstKingdomPartTwo = "and all these things will be given to you as well.   Matt 6:33";
	String matthewComeToMeRestPartOne = "Come to me, all you who are weary and burdened,",
	matthewComeToMeRestPartTwo = "and I will give you rest.  Matt 11:28";
	String corinthiansNewCreationPartOne = "Therefore, if anyone is in Christ, he is a new creation; ",
	corinthiansNewCreationPartTwo = "the old has gone, the new has come!    2 Cor 5:17";
	String romansConfessWithMouthPartOne = "That if you confess with your mouth, \u201cJesus is Lord,\u201d and believe ",
	romansConfessWithMouthPartTwo = "in your heart that God raised him from the dead, you will be saved. Rom 10:9";
	String matthewTakeMyYokePartOne = "Take my yoke upon you and learn from me, for I am gentle and humble in heart,",
	matthewTakeMyYokePartTwo = "and you will find rest for your souls.   Matt 11:29";
	String isaiahSurelyHeTookPartOne = "Surely he took up our infirmities and carried our sorrows,",
	isaiahSurelyHeTookPartTwo = "yet we considered him stricken by God, smitten by him, and afflicted. Isa 53:4 ";
	String jamesConsiderPureJoyPartOne = "Consider it pure joy, my brothers, ",
	jamesConsiderPureJoyPartTwo = "whenever you face trials of many kinds, Jas 1:2: ";
	/**
	 * This verse is drawn alone in hour 17, with no second row.
	 */
	String matthewEasyYoke = "For my yoke is easy and my burden is light.   Matt 11:30 ";
	String johnBeginningWordPartOne = "In the beginning was the Word, and the Word was with God,",
	johnBeginningWordPartTwo = "and the Word was God.  John 1:1";
	String psalmsHowGoodBrothersPartOne = "How good and pleasant it is when brothers ",
	psalmsHowGoodBrothersPartTwo = "live together in unity!   Ps 133:1";
	String johnGreaterLovePartOne = "Greater love has no one than this, ",
	johnGreaterLovePartTwo = "that he lay down his life for his friends.   John 15:13";
	String jamesTestingOfFaithPartOne = "because you know that the testing of your",
	jamesTestingOfFaithPartTwo = "faith develops perseverance.   Jas 1:3";
	String romansNeitherHeightPartOne = "neither height nor depth, nor anything else in all creation, will be able to ",
	romansNeitherHeightPartTwo = "separate us from the love of God that is in Christ Jesus our Lord.   Rom 8:39";
	String hebrewsThroneOfGracePartOne = "Let us then approach the throne of grace with confidence, so that we  ",
	hebrewsThroneOfGracePartTwo = "may receive mercy and find grace to help us in our time of need.   Heb 4:16";
	String johnGodDidNotSendPartOne = "For God did not send his Son into the world to condemn the world,",
	johnGodDidNotSendPartTwo = "but to save the world through him.   John 3:17";
	
	/**
	 * Draws the verse for the current hour at a font size taken from size. Values 1 to 5 map to 8,
	 * 12, 19, 23 and 27 pixels. Any other value, including 0 or a negative, keeps the default of
	 * 10.
	 */
	void biblewords(Canvas canvas, int size)
	{
		//control size of words
		
		float fontsize = 10;
		// These are separate ifs rather than else-ifs. Since size has a single value, at most one
		// of them matches, so the order does not matter.
		if (size == 1)
		{
			fontsize = 8;
		}
		if (size == 2)
		{
			fontsize = 12;
		}
		if (size == 3)
		{
			fontsize = 19;
		}
		if (size == 4)
		{
			fontsize = 23;
		}
		if (size == 5)
		{
			fontsize = 27;
		}
		// Text size is in pixels and is not scaled by screen density. The same size setting
		// therefore looks smaller on denser screens.
		Paintwords.setTextSize(fontsize);
		
		//  This will get the hour of day to control which verse is loaded 
		//based on the time of day of the user:
		cal = Calendar.getInstance();
		// HOUR_OF_DAY gives 0 to 23, so all 24 cases below can be reached and no default branch is
		// needed. Calendar.HOUR would give only 0 to 11, and the evening cases would never run.
		hour = cal.get(Calendar.HOUR_OF_DAY);
		
		// The gap between the two rows is height/5 − height/5.6, about 2.1% of the height, while
		// the font size does not depend on height. For a height of 1920, the rows fall at about
		// 342.9 and 384, roughly 41 pixels apart. Smaller canvases give smaller gaps.
		switch(hour)
		{
		case 0:
			// The y passed to drawText is the text baseline, so the glyphs sit above this row. x
			// is 0, so text starts at the left edge. drawText does not wrap, so a row wider than
			// the canvas runs past the right edge.
			canvas.drawText(johnGodDidNotSendPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			// canvas.getHeight()/5 divides two ints, so it truncates to a whole pixel, while /5.6
			// divides by a double. For a height of 803 the rows sit at about 143.39 and exactly
			// 160, so the second baseline is roughly 17 pixels below the first.
			canvas.drawText(johnGodDidNotSendPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			// Each break keeps a call to a single verse. Without it, control falls into the next
			// hour's case and draws that verse over the same rows.
			break;
		case 1:
			canvas.drawText(johnThreeSixteenPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(johnThreeSixteenPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 2:
			// Only the upper row is drawn this hour, and the lower row at height/5 stays empty.
			canvas.drawText(proverbsThreeSixVerse, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			break;
		case 3:
			canvas.drawText(matthewGoAndMakeDisciplesPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(matthewGoAndMakeDisciplesPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 4:
			canvas.drawText(galatiansFruitOfSpiritPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(galatiansFruitOfSpiritPartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 5:
			canvas.drawText(johnThiefComesPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(johnThiefComesPartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 6:
			canvas.drawText(actsPaulVisionPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(actsPaulVisionPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 7:
			canvas.drawText(johnWayTruthLifePartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(johnWayTruthLifePartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 8:
			canvas.drawText(philippiansPeaceOfGodPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(philippiansPeaceOfGodPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 9:
			// Single-row verse, so only the height/5.6 row is used.
			canvas.drawText(galatiansGentlenessSelfControl, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			break;
		case 10:
			canvas.drawText(matthewSeekFirstKingdomPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(matthewSeekFirstKingdomPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 11:
			canvas.drawText(matthewComeToMeRestPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(matthewComeToMeRestPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 12:
			canvas.drawText(corinthiansNewCreationPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(corinthiansNewCreationPartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 13:
			canvas.drawText(romansConfessWithMouthPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(romansConfessWithMouthPartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 14:
			canvas.drawText(matthewTakeMyYokePartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(matthewTakeMyYokePartTwo, 0, canvas.getHeight()/5 , Paintwords);			
			break;
		case 15:
			canvas.drawText(isaiahSurelyHeTookPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(isaiahSurelyHeTookPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 16:
			canvas.drawText(jamesConsiderPureJoyPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(jamesConsiderPureJoyPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 17:
			// Single-row verse, drawn alone at hour 17.
			canvas.drawText(matthewEasyYoke, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			break;
		case 18:
			canvas.drawText(johnBeginningWordPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(johnBeginningWordPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 19:
			canvas.drawText(psalmsHowGoodBrothersPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(psalmsHowGoodBrothersPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 20:
			canvas.drawText(johnGreaterLovePartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(johnGreaterLovePartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 21:
			canvas.drawText(jamesTestingOfFaithPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(jamesTestingOfFaithPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		case 22:
			// This is the longest first row. At larger sizes it is the most likely to run past the
			// right edge, since rows are never measured or wrapped.
			canvas.drawText(romansNeitherHeightPartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(romansNeitherHeightPartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		// Hour 23 is the last case. After midnight the hour reads 0 again and case 0 is drawn.
		case 23:
			canvas.drawText(hebrewsThroneOfGracePartOne, 0, (float) (canvas.getHeight()/5.6) , Paintwords);
			canvas.drawText(hebrewsThroneOfGracePartTwo, 0, canvas.getHeight()/5 , Paintwords);
			break;
		}
	}

}
