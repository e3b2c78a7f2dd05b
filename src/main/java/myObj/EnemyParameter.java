/*
 * Builds one enemy from stored spawn settings. getEnemy first picks a position from addType, then
 * an AI from aiIndex, then an enemy class from index, and turns the new enemy toward the hero. The
 * fields are public and set from outside before the call. The call also writes x, y and possibly
 * addType back into the object.
 */
package myObj;

import belsavia.tools.DxMath;

import myData.StageData;

import myObj.ai.AI_01;
import myObj.ai.AI_02;
import myObj.ai.AI_03;
import myObj.ai.AI_04;
import myObj.enemy.Enemy_01;
import myObj.enemy.Enemy_02;
import myObj.enemy.Enemy_03;
import myObj.enemy.Enemy_04;
import myObj.enemy.Enemy_05;
import myObj.enemy.Enemy_06;
import myObj.enemy.Enemy_07;
import myObj.enemy.Enemy_08;
import myObj.enemy.Enemy_09;
import myObj.enemy.Enemy_10;

import lorsaRen.Playing;

public class EnemyParameter {
	/**
	 * index 1 to 10 picks the enemy class and aiIndex 1 to 4 picks the AI; 0 or any other value
	 * gives no enemy or no AI.
	 */
	public byte index, aiIndex;
	public byte addType;
	public float runaway;
	public int x,y;
	public int time;
	
	public MyEnemy getEnemy(Playing game){
		// The random side is written back into addType, so later calls on the same object reuse
		// that side instead of rolling again.
		if(addType == ADDTYPE_RANDOM) addType = DxMath.getRandomByte(3);
		// ADDTYPE_POINT has no case, so x and y keep whatever values were set before the call. For
		// ADDTYPE_LEFT, a roll of 150 gives x = -150, just off the left edge, with y anywhere in
		// the map height.
		switch(addType){
		case ADDTYPE_UP:    x = DxMath.getRandomInt(StageData.MAP_W); y = -DxMath.getRandomInt(100, 200); break;
		case ADDTYPE_DOWN:  x = DxMath.getRandomInt(StageData.MAP_W); y = StageData.MAP_H+DxMath.getRandomInt(100, 200); break;
		case ADDTYPE_LEFT:  x = -DxMath.getRandomInt(100, 200); y = DxMath.getRandomInt(StageData.MAP_H); break;
		case ADDTYPE_RIGHT: x = StageData.MAP_W+DxMath.getRandomInt(100, 200); y = DxMath.getRandomInt(StageData.MAP_H); break;
		case ADDTYPE_RANDOM_IN_SCREEN: x = DxMath.getRandomInt(StageData.MAP_W); y = DxMath.getRandomInt(StageData.MAP_H); break;
		}
		
		MyAI ai = null;
		switch(aiIndex){
		case 0: break;
		case 1: ai = new AI_01(); break;
		case 2: ai = new AI_02(game.getHero(),runaway); break;
		case 3: ai = new AI_03(game.getHero(),runaway); break;
		case 4: ai = new AI_04(game.getHero(),runaway); break;
	    default: break;
		}
		
		MyEnemy tempE = null;
		switch(index){
		case 0: break;
		case 1: tempE = new Enemy_01(x,y,ai); break;
		case 2: tempE = new Enemy_02(x,y,ai); break;
		case 3: tempE = new Enemy_03(x,y,ai); break;
		case 4: tempE = new Enemy_04(x,y,ai); break;
		case 5: tempE = new Enemy_05(x,y,ai); break;
		case 6: tempE = new Enemy_06(x,y,ai); break;
		case 7: tempE = new Enemy_07(x,y,ai); break;
		// Types 8 to 10 take the hero instead of an AI, so the AI built above is not passed to
		// them.
		case 8: tempE = new Enemy_08(x,y,game.getHero()); break;
		case 9: tempE = new Enemy_09(x,y,game.getHero()); break;
		case 10: tempE = new Enemy_10(x,y,game.getHero()); break;
		default: break;
		}
		
		// Null stays null here; otherwise the enemy faces the hero's current position.
		if(tempE != null) tempE.setAngle(game.getHero().getX(), game.getHero().getY());
		
		return tempE;
	}
	
	public static final byte ADDTYPE_UP = 0;
	public static final byte ADDTYPE_DOWN = 1;
	public static final byte ADDTYPE_LEFT = 2;
	public static final byte ADDTYPE_RIGHT = 3;
	public static final byte ADDTYPE_RANDOM = 4;
	public static final byte ADDTYPE_POINT = 5;
	public static final byte ADDTYPE_RANDOM_IN_SCREEN = 6;
}
