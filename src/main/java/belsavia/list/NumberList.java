package belsavia.list;

public interface NumberList {
	// 需要加载的数据索引
	public static final short[] NUMBER_INDEX = {
		
	};
	public static final byte NUMBER_00 = 0;
	
	/**
	 * NUMBER_00 picks the first block: ten four-value entries, numbered 00 to 09.
	 */
	public static final short[][][] NUMBER_DATA = {
		// NUMBER_00数据
		{
			// NUMBER_00_00
			{2,200,25,31},
			// NUMBER_00_01
			{2,299,17,31},
			// NUMBER_00_02
			{2,35,26,31},
			// NUMBER_00_03
			{2,266,25,31},
			// NUMBER_00_04
			{2,2,27,31},
			// NUMBER_00_05
			{2,167,26,31},
			// NUMBER_00_06
			{2,233,25,31},
			// NUMBER_00_07
			{2,134,26,31},
			// NUMBER_00_08
			{2,101,26,31},
			// NUMBER_00_09
			{2,68,26,31}
		}
	};
}
