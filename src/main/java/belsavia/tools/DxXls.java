/*
 * Reads one sheet of an Excel workbook stored in the app's assets into a grid of cell strings
 * using the jxl library, either row by row or column by column. init must set the Context before
 * any read. Any exception while opening or reading is logged and gives null.
 */
package belsavia.tools;

import android.content.Context;

import java.io.InputStream;
import java.lang.reflect.Array;

import jxl.Sheet;
import jxl.Workbook;

public class DxXls {
	static Context context;

	public static void init(Context context) {
		DxXls.context = context;
	}

	public static String[][] readSheetRow(String workbookName, String sheetName, int startRow, int startColumn) {
		// The stream is closed on every path; a workbook read from a stream holds no file.
		try (InputStream cellDataStream = context.getAssets().open(workbookName)) {
			int rowTotal, columnTotal;
			Workbook workbook = Workbook.getWorkbook(cellDataStream);
			Sheet sheet = workbook.getSheet(sheetName);
			rowTotal = sheet.getRows();
			columnTotal = sheet.getColumns();
			// result[r][c] holds the cell at row startRow + r and column startColumn + c. With 10
			// rows and startRow 1, the array has 9 rows.
			String cell[][] = (String[][]) Array.newInstance(String.class, rowTotal - startRow, columnTotal - startColumn);
			for (int i = startRow; i < rowTotal; i++)
				for (int j = startColumn; j < columnTotal; j++)
					cell[i - startRow][j - startColumn] = sheet.getCell(j, i).getContents();
			workbook.close();
			return cell;
		} catch (Exception e) {
			e.printStackTrace();
			DxLog.e("Excel读取失败");
		}
		return null;
	}

	public static String[][] readSheetColumn(String workbookName, String sheetName, int startRow, int startColumn) {
		// The stream is closed on every path; a workbook read from a stream holds no file.
		try (InputStream cellDataStream = context.getAssets().open(workbookName)) {
			int rowTotal, columnTotal;
			Workbook workbook = Workbook.getWorkbook(cellDataStream);
			Sheet sheet = workbook.getSheet(sheetName);
			rowTotal = sheet.getRows();
			columnTotal = sheet.getColumns();
			// Transposed: result[c][r] holds the cell at column startColumn + c and row startRow +
			// r. jxl's getCell takes the column first.
			String cell[][] = (String[][]) Array.newInstance(String.class, columnTotal - startColumn, rowTotal - startRow);
			for (int i = startColumn; i < columnTotal; i++)
				for (int j = startRow; j < rowTotal; j++)
					cell[i - startColumn][j - startRow] = sheet.getCell(i, j).getContents();
			workbook.close();
			return cell;
		} catch (Exception e) {
			e.printStackTrace();
			DxLog.e("Excel读取失败");
		}
		return null;
	}
}
