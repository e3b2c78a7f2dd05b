package myData;

public interface ItemData {
	byte ITEM_MEDIPAKS = 0;
	byte ITEM_AIR_SUPPORT = 1;
	byte ITEM_DOPING = 2;
	byte ITEM_NIGHT_VISION = 3;
	byte ITEM_ARMOR = 4;
	/**
	 * Only the armor row has five prices; the others have one.
	 */
	int ITEM_COST[][] = { { (int) 200 }, { (int) 688 }, { (int) 488 },
			{ (int) 1359 }, { (int) 300, (int) 500, (int) 800, (int) 1300, (int) 2500 } };
}
