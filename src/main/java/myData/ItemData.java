/*
 * Item ids index ITEM_COST; armor has five prices, the other items one each.
 */
package myData;

public interface ItemData {
	byte ITEM_MEDIPAKS = 0;
	byte ITEM_AIR_SUPPORT = 1;
	byte ITEM_DOPING = 2;
	byte ITEM_NIGHT_VISION = 3;
	byte ITEM_ARMOR = 4;
	int ITEM_COST[][] = { { 200 }, { 688 }, { 488 },
			{ 1359 }, { 300, 500, 800, 1300, 2500 } };
}
