/*
 * Weapon stats in parallel arrays indexed by the WEAPON_ ids 0 to 5. For example, WEAPON_M4 (3)
 * has attack 65 and a cd of 120.
 */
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
	int WEAPON_ATK[] = { 90, 100, 450, 65, 250,
			300 };
	int WEAPON_CD[] = { 500, 860, 1000, 120,
			380, 500 };
	int WEAPON_COST[] = { (int) -1, 1899, 800, 3200,
			7000, 10 };
	int WEAPON_ATTACK_FRAME[][] = { { 1, 5 }, { 4 }, { 4 }, { 1, 3, 5, 7 },
			{ 4 }, { 3 } };
}
