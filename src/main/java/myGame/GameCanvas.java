/*
 * Holds the player's saved progress in static fields: stage level, the top three scores, item
 * counts, a bitmask of bought weapons, gold, two equipped weapon slots and one-shot flags. Game
 * code reads and changes them through static accessors. Some setters call save() at once; others
 * wait for a later save, such as the one in setGamePause. load, save and initSaveData override
 * DxCanvas hooks that read, write or reset this state, and load and save must keep the same field
 * order and widths.
 */
package myGame;

import android.content.Context;

import belsavia.base.DxCanvas;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import myData.ItemData;

import myMenu.MyLogo;

public class GameCanvas extends DxCanvas
{
	private static byte						stageLV;
	private static int[]					myTop		= new int[3];
	private static int[]					itemNumber	= new int[ItemData.ITEM_COST.length];
	private static boolean					isAutoaim;
	private static byte[]					weaponIndex	= new byte[2];
	private static boolean					isAct;
	private static boolean					isDemoClear;
	private static int						isWeaponBuy;
	private static int						gold;
	private static boolean					firstBuyWeapon;
	private static byte						lastStage;
	private static boolean[]				isReward	= new boolean[4];

	public static byte getStageLV() {
		return stageLV;
	}

	/**
	 * Caps the level at 19: from 18 it rises to 19 and also becomes lastStage; at 19 nothing
	 * changes and nothing is saved.
	 */
	public static void setStageLVUp() {
		if(stageLV < 19)
		{
			stageLV++ ;
			setLastStage(stageLV);
			save();
		}
	}

	public static int[] getMyTop() {
		return myTop;
	}

	/**
	 * @param score
	 * @return true有排名上升
	 */
	public static boolean setMyTop(int score) {
		// Inserts score into the descending list. When it reaches slot x, the XOR swap puts it
		// there and carries the old value on to the next slot. Example: {50,30,10} and 40 gives
		// {50,40,30}; 10 falls off and the result is true. Ties count, so 0 against an all-zero
		// list returns true.
		boolean isTop = false;
		for(byte x = 0; x < myTop.length; x++ )
		{
			if(score >= myTop[x])
			{
				score ^= myTop[x];
				myTop[x] ^= score;
				score ^= myTop[x];
				isTop = true;
			}
		}
		return isTop;
	}

	public static int getItemNumber(byte index) {
		return itemNumber[index];
	}

	/**
	 * Adds number to the current count (a negative number subtracts), then saves.
	 */
	public static void setItemNumber(byte index, int number) {
		itemNumber[index] += number;
		save();
	}

	/**
	 * Decrements only when at least one is held; it does not save, so the change is kept on the
	 * next save.
	 */
	public static boolean useItem(byte index) {
		if(itemNumber[index] > 0)
		{
			itemNumber[index] -- ;
			return true;
		}
		return false;
	}

	public static boolean isWeaponBuy(byte index) {
		// Tests bit index of the mask. Example: mask 34 (bits 1 and 5) with index 5 gives 34>>5 =
		// 1, which is odd, so the result is true.
		return ((isWeaponBuy >> index) % 2) == 1;
	}

	public static void setWeaponBuy(byte index) {
		// Sets the bit without saving.
		isWeaponBuy |= (1 << index);
	}

	public static int getGold() {
		return gold;
	}

	public static void setGold(int number) {
		gold += number;
	}

	public static boolean isAutoaim() {
		return isAutoaim;
	}

	public static void changeAimMode() {
		isAutoaim = !isAutoaim;
	}

	public static byte getWeaponIndex(int index) {
		// Returns -1 for slots past the two held, the same value initSaveData uses for an empty
		// slot.
		return index >= weaponIndex.length ? - 1 : weaponIndex[index];
	}

	public static void setWeaponIndex(byte index) {
		// Shifts the slots right and puts the new weapon first. Example: {0,-1} with 5 gives
		// {5,0}, and any old second entry is dropped.
		for(int x = weaponIndex.length - 1; x >= 1; x-- )
		{
			weaponIndex[x] = weaponIndex[x - 1];
		}
		weaponIndex[0] = index;
	}

	public static boolean isEquiped(byte index) {
		for(int x = 0; x < weaponIndex.length; x++ )
		{
			if(weaponIndex[x] == index)
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isAct() {
		return isAct;
	}

	public static void setAct() {
		isAct = true;
		save();
	}

	public static boolean isDemoClear() {
		return isDemoClear;
	}

	public static void setDemoClear() {
		isDemoClear = true;
		save();
	}

	public static boolean isFirstBuyWeapon() {
		// Returns true only once after initSaveData sets the flag, then clears it; the cleared
		// flag is kept on the next save.
		if(firstBuyWeapon)
		{
			firstBuyWeapon = false;
			return true;
		}
		else
		{
			return firstBuyWeapon;
		}
	}

	public static byte getLastStage() {
		return lastStage;
	}

	public static void setLastStage(byte stage) {
		lastStage = stage;
	}

	public static boolean isReward(byte index) {
		// Returns false the first time for each index and marks it, then true from then on; it
		// does not save.
		if(!isReward[index])
		{
			isReward[index] = true;
			return false;
		}
		else
		{
			return isReward[index];
		}
	}

	public GameCanvas(Context context) {
		super(context);
		addMenu(new MyLogo());
	}

	@Override
	protected void load(DataInputStream dis) throws IOException {
		// Must mirror save exactly: stage byte, three ints, one int per item, mask, gold, a
		// boolean, two bytes, three booleans, a byte, then four booleans.
		stageLV = dis.readByte();
		for(byte b = 0; b < myTop.length; b++ )
		{
			myTop[b] = dis.readInt();
		}
		for(byte b = 0; b < itemNumber.length; b++ )
		{
			itemNumber[b] = dis.readInt();
		}
		isWeaponBuy = dis.readInt();
		gold = dis.readInt();
		isAutoaim = dis.readBoolean();
		for(byte x = 0; x < weaponIndex.length; x++ )
		{
			weaponIndex[x] = dis.readByte();
		}
		isAct = dis.readBoolean();
		isDemoClear = dis.readBoolean();
		firstBuyWeapon = dis.readBoolean();
		lastStage = dis.readByte();
		for(byte x = 0; x < isReward.length; x++ )
		{
			isReward[x] = dis.readBoolean();
		}
	}

	@Override
	protected void initSaveData() {
		stageLV = 0;
		for(byte b = 0; b < myTop.length; b++ )
		{
			myTop[b] = 0;
		}
		for(byte b = 0; b < itemNumber.length; b++ )
		{
			itemNumber[b] = 0;
		}
		// Bit 0 marks weapon 0 as owned from the start, and weapon 0 is placed in slot 0 below.
		isWeaponBuy = 1;
		gold = 0;
		isAutoaim = true;
		for(byte b = 1; b < weaponIndex.length; b++ )
		{
			weaponIndex[b] = - 1;
		}
		weaponIndex[0] = 0;
		isAct = false;
		isDemoClear = false;
		firstBuyWeapon = true;
		lastStage = 0;
		for(byte x = 0; x < isReward.length; x++ )
		{
			isReward[x] = false;
		}
	}

	@Override
	protected void save(DataOutputStream dos) throws IOException {
		dos.writeByte(stageLV);
		for(byte b = 0; b < myTop.length; b++ )
		{
			dos.writeInt(myTop[b]);
		}
		for(byte b = 0; b < itemNumber.length; b++ )
		{
			dos.writeInt(itemNumber[b]);
		}
		dos.writeInt(isWeaponBuy);
		dos.writeInt(gold);
		dos.writeBoolean(isAutoaim);
		for(byte x = 0; x < weaponIndex.length; x++ )
		{
			dos.writeByte(weaponIndex[x]);
		}
		dos.writeBoolean(isAct);
		dos.writeBoolean(isDemoClear);
		dos.writeBoolean(firstBuyWeapon);
		dos.writeByte(lastStage);
		for(byte x = 0; x < isReward.length; x++ )
		{
			dos.writeBoolean(isReward[x]);
		}
	}

	@Override
	public void setGamePause() {
		// Saving here keeps changes from setters that don't save themselves, such as gold, weapon
		// purchases and item use.
		save();
	}
}
