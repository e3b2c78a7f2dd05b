package myData;

/**
 * 武器数据：编码，攻击力，攻击cd，价格，攻击帧
 * 
 */

public interface WeaponData {
	byte WEAPON_PISTOL = 0;
	byte WEAPON_SHOTGUN = 1;
	byte WEAPON_BAZOOKA = 2;
	byte WEAPON_M4 = 3;
	byte WEAPON_MISSILE = 4;
	byte WEAPON_FLASH = 5;
	int WEAPON_ATK[] = { (int) 90, (int) 100, (int) 450, (int) 65, (int) 250,
			(int) 300 };
	int WEAPON_CD[] = { (int) 500, (int) 860, (int) 1000, (int) 120,
			(int) 380, (int) 500 };
	/**
	 * The pistol alone has cost -1; all arrays are indexed by the WEAPON_ codes, six entries each.
	 */
	int WEAPON_COST[] = { (int) -1, (int) 1899, (int) 800, (int) 3200,
			(int) 7000, (int) 10 };
	int WEAPON_ATTACK_FRAME[][] = { { 1, 5 }, { 4 }, { 4 }, { 1, 3, 5, 7 },
			{ 4 }, { 3 } };
}
