/*
 * Loads images by index from the app's assets into a static cache, draws them onto a Canvas whole,
 * cropped, anchored or through a Matrix, and frees them by age or under memory pressure. init must
 * run first: it sizes the cache arrays to ImgList.FILES_NAME and creates the Paint, Matrix, rects
 * and decode options that the draw methods share. Each draw first calls createImg(index), which
 * decodes on demand from a .dat asset or falls back to .png and then .jpg, and stamps a time.
 * recycleBitmaps frees entries whose stamps are too old, and run limits how often that sweep
 * happens. Crops drawn through a Matrix are cut into separate bitmaps and cached as TempBitmap
 * entries.
 */
package belsavia.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import belsavia.list.ImgList;
import belsavia.list.NumberList;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Every member is static, so the cache arrays and scratch objects are shared by all callers.
 * getImgRate, getScrW, getScrH and the anchor bits RIGHT, HCENTER, BOTTOM, VCENTER, ANCHOR_LT and
 * ANCHOR_MM are inherited through Constant.
 */
public class DxImg extends Constant {
	/**
	 * 上次回收bitmap的时间。
	 */
	private static long lastRecycleTime = 0;
	/**
	 * bitmap回收的频率跨度。
	 */
	private static final int recycleInterval = 1000;
	/**
	 * bitmap的清理间隔。
	 */
	private static final int cleanupInterval = 20000;
	/**
	 * bitmap在内存紧张时按照当前的强引用素材数目的百分比进行内存释放。
	 */
	private static float bitmapReleasedAmount = 0.5f;
	/**
	 * 临时bitmap在内存紧张时按照当前的强引用素材数目的百分比进行内存释放。
	 */
	private static float tempBitmapReleasedAmount = 0.5f;
	/**
	 * 所有的图片。
	 */
	private static Bitmap bitmap[];
	/**
	 * 对应bitmap的创建时间。
	 */
	private static long bitmapCreateTime[];
	/**
	 * 临时占用内存的图片。
	 */
	private static Vector<TempBitmap> tempBitmaps = new Vector<TempBitmap>();
	/**
	 * 临时的Paint。
	 */
	private static Paint tempPaint;
	/**
	 * srcRect。
	 */
	private static Rect srcRect;
	/**
	 * dstRectF。
	 */
	private static RectF dstRectF;
	/**
	 * 临时的Matrix。
	 */
	private static Matrix tempMatrix;
	/**
	 * 资源压缩所用的文件头。
	 */
	static byte[] imgHead = {'z', 'j', 'w', 'a', 'n', 'g', 'd'};
	/**
	 * 资源压缩所用的文件头。
	 */
	static byte[] HARD = {-119,80,78,71,13,10,26,10,0, 0, 0, 13, 73, 72, 68, 82};
	/**
	 * 资源压缩所用的文件尾。
	 */
	static byte[] TAIL = {0, 0, 0, 0, 73, 69, 78, 68, -82, 66, 96, -126};
	/**
	 * Bitmap.Options。
	 */
	static BitmapFactory.Options options;
	/**
	 * AssetManager。
	 */
	private static AssetManager assetManager;
	
	/**
	 * 类初始化。
	 * @param context
	 */
	public static void init(Context context) {
		// Both cache arrays take their length from ImgList.FILES_NAME, so an index is valid here
		// exactly when it is valid there; any image method called before init meets null arrays.
		assetManager = context.getResources().getAssets();
		bitmap = new Bitmap[ImgList.FILES_NAME.length];
		bitmapCreateTime = new long[ImgList.FILES_NAME.length];
		tempPaint = new Paint();
		tempMatrix = new Matrix();
		srcRect = new Rect();
		dstRectF = new RectF();
		// A zero stamp marks a slot that has never been loaded.
		for (short i = 0; i < bitmapCreateTime.length; i++) bitmapCreateTime[i] = 0;
		// One Options object drives every decode. inSampleSize set to the image rate shrinks each
		// side by that factor, so at rate 2 a 200x100 asset decodes to 100x50; getImgW and getImgH
		// multiply back by the rate.
		options = new BitmapFactory.Options();
		options.inSampleSize = getImgRate();
	}
	
	/**
	 * 创建并返回一个当前屏幕大小的空图片。
	 * @return
	 */
	public static Bitmap createBitmap() {
		// Each side is divided by the image rate so that a full-screen buffer matches the sampled
		// images; a 480x800 screen at rate 2 gives 240x400, using integer division.
		return Bitmap.createBitmap(getScrW() / getImgRate(), getScrH() / getImgRate(), Bitmap.Config.ARGB_8888);
	}
	
	/**
	 * 根据传入的index生成并返回相应图片。<br/>
	 * 如果当前bitmap集合中不存在此bitmap则先创建再返回。
	 * @param index 图片的下标。
	 * @return Bitmap
	 */
	public static Bitmap getBitmap(int index) {
		// A null slot triggers decoding; if decoding fails the slot stays null and null is
		// returned.
		if (bitmap[index] == null) createImg(index);
		return bitmap[index];
	}
	
	/**
	 * 创建图片。
	 * @param index 图片下标。
	 * @return boolean 创建成功返回true。
	 * 			       创建失败返回false。
	 */
	private static boolean createImg(int index) {
		boolean tempBoolean = true;
		// A cached image counts as success. Its stamp is refreshed only when it is more than 15 s
		// old, and that is enough to keep it under the 20000 ms limit used by recycleBitmaps:
		// stamped at 0 and used at 16000, it is restamped to 16000 and survives past 20000.
		if (bitmap[index] != null) {
			if (System.currentTimeMillis() > bitmapCreateTime[index] + 15 * 1000) bitmapCreateTime[index] = System.currentTimeMillis();
			return tempBoolean;
		} else if (assetManager == null) {
			DxLog.e("assetManager为空，createImage failed");
			tempBoolean = false;
		} else {
			// getImgOptions leaves this same object with inJustDecodeBounds true, so it must be
			// cleared here, or the decode would fill in only the bounds and return no bitmap.
			options.inJustDecodeBounds = false;
			try {
				InputStream tempInputStream;
				tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".dat");
				// A .dat asset starts with a header as long as imgHead, which is skipped; the byte
				// after it is a flag that chooses the layout of the rest.
				if (imgHead != null) tempInputStream.skip(imgHead.length);
				int tempInt = tempInputStream.read();
				byte[] tempImg;
				// Flag 0 means the remaining bytes are a complete image and are decoded as stored.
				if (tempInt == 0) {
					tempImg = new byte[tempInputStream.available()];
					tempInputStream.read(tempImg);
					tempInputStream.close();
				} else {
					// For any other flag the buffer is made HARD.length + TAIL.length bytes
					// larger, the body is read into the middle, and HARD and TAIL fill the two
					// ends. For example, 1000 remaining bytes give a 1028-byte buffer with the
					// body at offsets 16 to 1015.
					tempImg = new byte[tempInputStream.available() + HARD.length + TAIL.length];
					tempInputStream.read(tempImg, HARD.length, tempImg.length - HARD.length - TAIL.length);
					tempInputStream.close();
					System.arraycopy(HARD, 0, tempImg, 0, HARD.length);
					System.arraycopy(TAIL, 0, tempImg, tempImg.length - TAIL.length, TAIL.length);
				}
				// decodeByteArray returns null rather than throwing when the bytes do not decode,
				// and the check below handles that.
				bitmap[index] = BitmapFactory.decodeByteArray(tempImg, 0, tempImg.length, options);
				if (bitmap[index] == null) {
					DxLog.e("createImage失败，index = " + index);
					tempBoolean = false;
				} else {
					// recycleBitmaps measures an image's age from this stamp.
					bitmapCreateTime[index] = System.currentTimeMillis();
				}
			} catch (OutOfMemoryError e) {
				DxLog.e("createImage failed!!!");
				// On out of memory, every cached image and crop is dropped, and the load is then
				// retried by recursion into the freed memory.
				removeAllBitmap();
				e.printStackTrace();
				tempBoolean = createImg(index);
			} catch (FileNotFoundException e) {
				// No .dat asset exists, so the plain .png of the same name is tried, then the
				// .jpg, and the stream is decoded with the same sampled options.
				InputStream tempInputStream;
				try {
					tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".png");
				} catch (Exception e1) {
					try {
						tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".jpg");
					} catch (IOException f1) {
						f1.printStackTrace();
						// Neither fallback opened, so the failure is logged and the slot stays
						// null.
						DxLog.e("读取图片失败。");
						DxLog.d(ImgList.FILES_NAME[index] + ".jpg");
						tempBoolean = false;
						return tempBoolean;
					}
				}
				try {
					bitmap[index] = BitmapFactory.decodeStream(tempInputStream, null, options);
					tempInputStream.close();
				} catch (OutOfMemoryError e1) {
					DxLog.e("createImage failed!!!");
					// This is the same recovery as the .dat path: clear both caches and retry.
					removeAllBitmap();
					e1.printStackTrace();
					return createImg(index);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (bitmap[index] == null) {
					DxLog.e("createImage失败，index = " + index);
					tempBoolean = false;
				} else {
					bitmapCreateTime[index] = System.currentTimeMillis();
				}
			} catch (Exception e) {
				// Any other failure, such as an IOException while reading the .dat, returns false
				// without a retry.
				DxLog.e("createImage failed!!!");
				tempBoolean = false;
			}
		}
		return tempBoolean;
	}
	
	/**
	 * 根据传入的index及x、y、w、h返回一个裁剪后的新图片。
	 * @param index 图片的下标。
	 * @param srcx 裁剪结果的左上角横坐标。
	 * @param srcy 裁剪结果的左上角纵坐标。
	 * @param srcw 裁剪结果的宽。
	 * @param srch 裁剪结果的高。
	 * @return 裁剪后的Bitmap。
	 */
	private static Bitmap createImg(int index, int srcx, int srcy, int srcw, int srch) {
		Bitmap tempBitmap = null;
		// The crop is clamped to the image in unscaled units. A negative origin shortens the size
		// by the overhang, and a crop that runs past the far edge is cut at that edge. On a
		// 100-wide image, srcx -10 with srcw 30 becomes srcx 0, srcw 20, and srcx 90 with srcw 30
		// becomes srcw 10.
		if (srcx < 0) {
			srcw += srcx;
			srcx = 0;
		}
		if (srcy < 0) {
			srch += srcy;
			srcy = 0;
		}
		// getImgW works before the image is loaded, because it decodes only the asset's bounds.
		if (srcx + srcw > getImgW(index)) {
			srcw = getImgW(index) - srcx;
		}
		if (srcy + srch > getImgH(index)) {
			srch = getImgH(index) - srcy;
		}
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			// Cached crops are searched newest first. A match on the index and all four clamped
			// values is returned as is instead of being cut again.
			if (!tempBitmaps.isEmpty()) {
				for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
					tempBitmap = tempBitmaps.elementAt(i).getTempBitmap(index, srcx, srcy, srcw, srch);
					if (tempBitmap != null) return tempBitmap;
				}
			}
			try {
				tempBitmap = Bitmap.createBitmap(bitmap[index], srcx, srcy, srcw, srch);
				// The new cut is listed so that the next identical request finds it.
				tempBitmaps.addElement(new TempBitmap(index, srcx, srcy, srcw, srch, tempBitmap));
			} catch (OutOfMemoryError e) {
				DxLog.e("createImage failed!!!");
				// On out of memory, crops and source images are thinned out at random by
				// releaseMemory, and the cut is retried.
				releaseMemory();
				e.printStackTrace();
				tempBitmap = createImg(index, srcx, srcy, srcw, srch);
			}
		}
		return tempBitmap;
	}
	
	/**
	 * 释放内存。
	 */
	private static void releaseMemory() {
		// Each crop is dropped when DxMath.getRandomInt(100) is below tempBitmapReleasedAmount *
		// 100, which is 50 with the default 0.5. Walking from the end keeps the remaining indexes
		// valid while elements are removed.
		if (!tempBitmaps.isEmpty()) {
			for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
				if (DxMath.getRandomInt(100) < tempBitmapReleasedAmount * 100) {
					tempBitmaps.elementAt(i).recycle();
					tempBitmaps.removeElementAt(i);
				}
			}
		}
		// Source images face the same draw against bitmapReleasedAmount. Freed slots become null,
		// so getBitmap and createImg reload them when next needed.
		for (int i = 0; i < bitmap.length; i++) {
			if (bitmap[i] != null && !bitmap[i].isRecycled() && DxMath.getRandomInt(100) < bitmapReleasedAmount * 100) {
				bitmap[i].recycle();
				bitmap[i] = null;
			}
		}
	}
	
	/**
	 * 根据传入的index返回相应图片的长度。
	 * @param index 图片的下标。
	 * @return int 图片的长度。
	 */
	public static int getImgW(int index) {
		// An unloaded image gets its width by a bounds-only decode of the asset. Either way the
		// width is multiplied by the image rate: a 100-pixel-wide decoded image at rate 2 reports
		// 200.
		return bitmap[index] == null ? getImgOptions(index).outWidth * getImgRate() : bitmap[index].getWidth() * getImgRate();
	}
	
	/**
	 * 根据传入的index返回相应图片的高度。
	 * @param index 图片的下标。
	 * @return int 图片的高度。
	 */
	public static int getImgH(int index) {
		// Works like getImgW, for the height.
		return bitmap[index] == null ? getImgOptions(index).outHeight * getImgRate() : bitmap[index].getHeight() * getImgRate();
	}
	
	/**
	 * 返回图片的options。
	 * @param index 图片的下标。
	 * @return 图片的options。
	 */
	private static BitmapFactory.Options getImgOptions(int index) {
		// Reads the same asset layouts as createImg, but with inJustDecodeBounds set, so only
		// outWidth and outHeight are filled. The object returned is the shared options, so the
		// next decode overwrites its out fields. Null is returned when no asset opens.
		BitmapFactory.Options tempBitmapOptions = null;
		options.inJustDecodeBounds = true;
		try {
			InputStream tempInputStream;
			tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".dat");
			if (imgHead != null) tempInputStream.skip(imgHead.length);
			int tempInt = tempInputStream.read();
			byte[] tempImg;
			if (tempInt == 0) {
				tempImg = new byte[tempInputStream.available()];
				tempInputStream.read(tempImg);
				tempInputStream.close();
			} else {
				tempImg = new byte[tempInputStream.available() + HARD.length + TAIL.length];
				tempInputStream.read(tempImg, HARD.length, tempImg.length - HARD.length - TAIL.length);
				tempInputStream.close();
				System.arraycopy(HARD, 0, tempImg, 0, HARD.length);
				System.arraycopy(TAIL, 0, tempImg, tempImg.length - TAIL.length, TAIL.length);
			}
			// A bounds-only decode returns no bitmap; the size is read from options instead.
			BitmapFactory.decodeByteArray(tempImg, 0, tempImg.length, options);
			tempBitmapOptions = options;
		} catch (FileNotFoundException e) {
			// Same .png-then-.jpg fallback as createImg.
			InputStream tempInputStream;
			try {
				tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".png");
			} catch (Exception e1) {
				try {
					tempInputStream = assetManager.open(ImgList.FILES_NAME[index] + ".jpg");
				} catch (IOException f1) {
					f1.printStackTrace();
					DxLog.e("读取图片失败。");
					return tempBitmapOptions;
				}
			}
			try {
				BitmapFactory.decodeStream(tempInputStream, null, options);
				tempBitmapOptions = options;
				tempInputStream.close();
			} catch (Exception e1) {
				DxLog.e("获取image属性失败!!!");
				e1.printStackTrace();
			}
		} catch (Exception e) {
			DxLog.e("获取image属性失败!!!");
			e.printStackTrace();
		}
		return tempBitmapOptions;
	}
	
	/**
	 * 根据传入的index画出相应图片。<br/>
	 * 锚点：左上。
	 * @param g Canvas。
	 * @param index 图片下标。
	 */
	public static void drawImg(Canvas g, int index) {
		// RIGHT wins over HCENTER and BOTTOM over VCENTER; ANCHOR_LT sets neither, so top-left.
		drawImg(g, index, 0, 0, ANCHOR_LT);
	}
	
	/**
	 * 根据传入的index及x、y画出相应图片。<br/>
	 * 锚点：中心。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 */
	public static void drawImg(Canvas g, int index, float x, float y) {
		drawImg(g, index, x, y, ANCHOR_MM);
	}
	
	/**
	 * 根据传入的index及x、y画出相应图片。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 * @param anchor 图片的锚点。
	 */
	public static void drawImg(Canvas g, int index, float x, float y, byte anchor) {
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			// Anchor bits move the top-left corner. RIGHT subtracts the full width, and otherwise
			// HCENTER subtracts half; BOTTOM and VCENTER do the same for the height. At an image
			// rate of 1, a 64x32 image drawn at (100, 50) with RIGHT|VCENTER starts at (36, 34).
			if ((anchor & RIGHT) == RIGHT) {
				x -= getImgW(index);
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= getImgW(index) / 2;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= getImgH(index);
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= getImgH(index) / 2;
			}
			g.drawBitmap(bitmap[index], x, y, tempPaint);
		}
	}
	
	/**
	 * 根据传入的index及x、y、w、h画出相应裁剪过的图片。<br/>
	 * 锚点：左上。<br/>
	 * 这里没有考虑到图片尺寸的压缩，需要开发者手动对相应的图片坐标进行操作。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param srcx 裁剪结果的左上角横坐标。
	 * @param srcy 裁剪结果的左上角纵坐标。
	 * @param srcw 裁剪结果的宽。
	 * @param srch 裁剪结果的高。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 */
	public static void drawCutImg(Canvas g, int index, int srcx, int srcy, int srcw, int srch, float x, float y) {
		// The clamping matches the cropping createImg.
		if (srcx < 0) {
			srcw += srcx;
			srcx = 0;
		}
		if (srcy < 0) {
			srch += srcy;
			srcy = 0;
		}
		if (srcx + srcw > getImgW(index)) {
			srcw = getImgW(index) - srcx;
		}
		if (srcy + srch > getImgH(index)) {
			srch = getImgH(index) - srcy;
		}
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			// srcRect and dstRectF are static scratch objects refilled on every call. Both have
			// the clamped size, so the crop is drawn unscaled with its top-left corner at (x, y).
			srcRect.left = srcx;
			srcRect.top = srcy;
			srcRect.right = srcx + srcw;
			srcRect.bottom = srcy + srch;
			dstRectF.left = x;
			dstRectF.top = y;
			dstRectF.right = x + srcw;
			dstRectF.bottom = y + srch;
			g.drawBitmap(bitmap[index], srcRect, dstRectF, tempPaint);
		}
	}
	
	/**
	 * 根据传入的index及x、y、w、h画出相应裁剪过的图片。<br/>
	 * 这里没有考虑到图片尺寸的压缩，需要开发者手动对相应的图片坐标进行操作。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param srcx 裁剪结果的左上角横坐标。
	 * @param srcy 裁剪结果的左上角纵坐标。
	 * @param srcw 裁剪结果的宽。
	 * @param srch 裁剪结果的高。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 * @param anchor 图片的锚点。
	 */
	public static void drawCutImg(Canvas g, int index, int srcx, int srcy, int srcw, int srch, float x, float y, byte anchor) {
		if (srcx < 0) {
			srcw += srcx;
			srcx = 0;
		}
		if (srcy < 0) {
			srch += srcy;
			srcy = 0;
		}
		if (srcx + srcw > getImgW(index)) {
			srcw = getImgW(index) - srcx;
		}
		if (srcy + srch > getImgH(index)) {
			srch = getImgH(index) - srcy;
		}
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			// Anchoring uses the clamped crop size and halves it with >> 1: a 30x21 crop centred
			// at (100, 100) starts at (85, 90).
			if ((anchor & RIGHT) == RIGHT) {
				x -= srcw;
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= srcw >> 1;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= srch;
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= srch >> 1;
			}
			srcRect.left = srcx;
			srcRect.top = srcy;
			srcRect.right = srcx + srcw;
			srcRect.bottom = srcy + srch;
			dstRectF.left = x;
			dstRectF.top = y;
			dstRectF.right = x + srcw;
			dstRectF.bottom = y + srch;
			g.drawBitmap(bitmap[index], srcRect, dstRectF, tempPaint);
		}
	}
	
	/**
	 * 根据传入的index及x、y画出相应的带有当前paint的图片。<br/>
	 * 锚点：中心。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 * @param p 绘图所用的Paint。
	 */
	public static void drawImg_paint(Canvas g, int index, float x, float y, Paint p) {
		// The image is always centred on (x, y); p is used in place of the shared tempPaint, so
		// settings on p affect only this draw.
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			x -= getImgW(index) / 2;
			y -= getImgH(index) / 2;
			g.drawBitmap(bitmap[index], x, y, p);
		}
	}
	
	/**
	 * 根据传入的index及x、y画出相应的带有当前paint的图片。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 * @param anchor 图片的锚点。
	 * @param p 绘图所用的Paint。
	 */
	public static void drawImg_paint(Canvas g, int index, float x, float y, byte anchor, Paint p) {
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			if ((anchor & RIGHT) == RIGHT) {
				x -= getImgW(index);
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= getImgW(index) / 2;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= getImgH(index);
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= getImgH(index) / 2;
			}
			g.drawBitmap(bitmap[index], x, y, p);
		}
	}
	
	/**
	 * Draws with the shared default paint, so m alone decides where the image goes.
	 */
	public static void drawImg_matrix(Canvas g, int index, Matrix m) {
		drawImg_paintAndMatrix(g, index, tempPaint, m);
	}
	
	/**
	 * The matrix maps bitmap pixels to the canvas, so it must carry any translation; this method
	 * adds no position of its own.
	 */
	public static void drawImg_paintAndMatrix(Canvas g, int index, Paint p, Matrix m) {
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			g.drawBitmap(bitmap[index], m, p);
		}
	}
	
	/**
	 * 根据传入的index及x、y、w、h画出相应裁剪过的带有当前paint的图片。
	 * @param g Canvas。
	 * @param index 图片下标。
	 * @param srcx 裁剪结果的左上角横坐标。
	 * @param srcy 裁剪结果的左上角纵坐标。
	 * @param srcw 裁剪结果的宽。
	 * @param srch 裁剪结果的高。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 * @param anchor 图片的锚点。
	 * @param p 绘图所用的Paint。
	 */
	public static void drawCutImg_paint(Canvas g, int index, int srcx, int srcy, int srcw, int srch, float x, float y, byte anchor, Paint p) {
		if (srcx < 0) {
			srcw += srcx;
			srcx = 0;
		}
		if (srcy < 0) {
			srch += srcy;
			srcy = 0;
		}
		if (srcx + srcw > getImgW(index)) {
			srcw = getImgW(index) - srcx;
		}
		if (srcy + srch > getImgH(index)) {
			srch = getImgH(index) - srcy;
		}
		if (!createImg(index)) {
			DxLog.e("drawImage failed!!!");
		} else {
			if ((anchor & RIGHT) == RIGHT) {
				x -= srcw;
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= srcw >> 1;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= srch;
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= srch >> 1;
			}
			srcRect.left = srcx;
			srcRect.top = srcy;
			srcRect.right = srcx + srcw;
			srcRect.bottom = srcy + srch;
			// The destination is snapped to whole pixels by truncating casts, so 10.7 becomes 10;
			// drawCutImg keeps fractional positions.
			dstRectF.left = (int)x;
			dstRectF.top = (int)y;
			dstRectF.right = (int)(x + srcw);
			dstRectF.bottom = (int)(y + srch);
			g.drawBitmap(bitmap[index], srcRect, dstRectF, p);
		}
	}
	
	/**
	 * Uses the shared paint; the crop's placement comes entirely from m.
	 */
	public static void drawCutImg_matrix(Canvas g, int index, int srcx, int srcy, int srcw, int srch, Matrix m) {
		drawCutImg_paintAndMatrix(g, index, srcx, srcy, srcw, srch, tempPaint, m);
	}
	
	/**
	 * The crop is cut into a separate cached bitmap so that m transforms it from the crop's own
	 * origin. If the cut fails, the exception from drawing the null result is caught and logged.
	 */
	public static void drawCutImg_paintAndMatrix(Canvas g, int index, int srcx, int srcy, int srcw, int srch, Paint p, Matrix m) {
		try {
			g.drawBitmap(createImg(index, srcx, srcy, srcw, srch), m, p);
		} catch (Exception e) {
			DxLog.d(e.toString());
			DxLog.e("drawCutImage_paintAndMatrix 绘制失败，图片为null！");
		}
	}
	
	/**
	 * 根据传入的imageList、sliceList、frameList及x、y画出相应帧的图片。
	 * @param g Canvas。
	 * @param imageList short[]。
	 * @param sliceList short[n][]。
	 * @param frameList short[]。
	 * @param x 图片x坐标。
	 * @param y 图片y坐标。
	 */
	public static void drawCoolEditImg(Canvas g, short[] imageList, short[][] sliceList, short[] frameList, float x, float y) {
		// frameList is read in triples of slice row, x offset and y offset, and each row's length
		// chooses the drawing. Length 1 draws the whole image imageList[row[0]] centred. Length 5
		// draws the crop row[1..4] (x, y, w, h) centred. Length 6 also draws that crop, with
		// row[5] choosing a rotation or flip. frameList {2, 10, -5} with x 100 and y 50 draws row
		// 2 centred at (110, 45).
		if (imageList != null && sliceList != null && frameList != null) {
			for (int i = 0; i < frameList.length; i = i + 3) {
				int tempFrame = frameList[i];
				if (sliceList[tempFrame].length == 1) {
					drawImg(g, imageList[sliceList[tempFrame][0]], frameList[i + 1] + x, frameList[i + 2] + y);
				} else if (sliceList[tempFrame].length == 5) {
					drawCutImg(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], x + frameList[i + 1], y + frameList[i + 2], ANCHOR_MM);
				} else if (sliceList[tempFrame].length == 6) {
					// Each slice starts from the identity; cases 4 and 5 replace it via setScale.
					tempMatrix.reset();
					switch (sliceList[tempFrame][5]) {
					case 1:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f, frameList[i + 2] - sliceList[tempFrame][4] / 2.0f + sliceList[tempFrame][3]);
						// Rotating 270 degrees about the origin sends the crop's width into the y
						// range -w..0, so the extra +w added to y in the translate above brings it
						// back to 0..w.
						tempMatrix.preRotate(270, 0, 0);
						break;
					case 2:
						tempMatrix.preTranslate(frameList[i + 1] + sliceList[tempFrame][3] / 2.0f, frameList[i + 2] + sliceList[tempFrame][4] / 2.0f);
						// Rotates the crop 180 degrees about its origin.
						tempMatrix.preRotate(180, 0, 0);
						break;
					case 3:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f + sliceList[tempFrame][4], frameList[i + 2] - sliceList[tempFrame][4] / 2.0f);
						// Rotating 90 degrees sends the crop's height into the x range -h..0, so
						// the +h added to x in the translate above brings it back to 0..h.
						tempMatrix.preRotate(90, 0, 0);
						break;
					case 4:
						// Mirrors horizontally about the crop centre. The centre uses integer
						// halves, so a 31-wide crop mirrors about 15.
						tempMatrix.setScale(-1, 1, sliceList[tempFrame][3] / 2, sliceList[tempFrame][4] / 2);
						break;
					case 5:
						// Mirrors vertically about the crop centre.
						tempMatrix.setScale(1, -1, sliceList[tempFrame][3] / 2, sliceList[tempFrame][4] / 2);
					default:
						break;
					}
					// This translation is applied after the switch, in canvas space. For flips and
					// untransformed crops it puts the crop centre, (w/2, h/2) in crop space, at
					// the frame offset plus (x, y).
					tempMatrix.postTranslate(frameList[i + 1] + x - sliceList[tempFrame][3] / 2, frameList[i + 2] + y - sliceList[tempFrame][4] / 2);
					drawCutImg_matrix(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], tempMatrix);
				} else {
					DxLog.e("sliceList长度有误，画图失败。");
				}
			}
		} else {
			DxLog.e("图片切图数据异常，drawCoolEditImage失败。");
		}
	}
	
	/**
	 * Decodes frames as the variant above does, but every draw uses p instead of the shared paint.
	 */
	public static void drawCoolEditImg(Canvas g, short[] imageList, short[][] sliceList, short[] frameList, float x, float y, Paint p) {
		if (imageList != null && sliceList != null && frameList != null) {
			for (int i = 0; i < frameList.length; i = i + 3) {
				int tempFrame = frameList[i];
				if (sliceList[tempFrame].length == 1) {
					drawImg_paint(g, imageList[sliceList[tempFrame][0]], frameList[i + 1] + x, frameList[i + 2] + y, p);
				} else if (sliceList[tempFrame].length == 5) {
					drawCutImg_paint(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], x + frameList[i + 1], y + frameList[i + 2], ANCHOR_MM, p);
				} else if (sliceList[tempFrame].length == 6) {
					tempMatrix.reset();
					switch (sliceList[tempFrame][5]) {
					case 1:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f, frameList[i + 2] - sliceList[tempFrame][4] / 2.0f + sliceList[tempFrame][3]);
						tempMatrix.preRotate(270, 0, 0);
						break;
					case 2:
						tempMatrix.preTranslate(frameList[i + 1] + sliceList[tempFrame][3] / 2.0f, frameList[i + 2] + sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preRotate(180, 0, 0);
						break;
					case 3:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f + sliceList[tempFrame][4], frameList[i + 2] - sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preRotate(90, 0, 0);
						break;
					case 4:
						tempMatrix.setScale(-1, 1, sliceList[tempFrame][3] / 2, sliceList[tempFrame][4] / 2);
						break;
					case 5:
						tempMatrix.setScale(1, -1, sliceList[tempFrame][3] / 2, sliceList[tempFrame][4] / 2);
					default:
						break;
					}
					tempMatrix.postTranslate(frameList[i + 1] + x - sliceList[tempFrame][3] / 2, frameList[i + 2] + y - sliceList[tempFrame][4] / 2);
					drawCutImg_paintAndMatrix(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], p, tempMatrix);
				} else {
					DxLog.e("sliceList长度有误，画图失败。");
				}
			}
		} else {
			DxLog.e("图片切图数据异常，drawCoolEditImage失败。");
		}
	}
	
	/**
	 * 根据传入的imageList、sliceList、frameList、p、m画出相应帧的图片。
	 * @param g Canvas。
	 * @param imageList 图片下标。
	 * @param sliceList 图片切图数据。
	 * @param frameList 图片帧数据。
	 */
	public static void drawCoolEditImg(Canvas g, short[] imageList, short[][] sliceList, short[] frameList, Paint p, Matrix m) {
		// Places every slice through the caller's matrix m instead of through x and y.
		if (imageList != null && sliceList != null && frameList != null) {
			if (p == null) p = tempPaint;
			// A null m is replaced by tempMatrix itself, so set(m) below copies tempMatrix onto
			// itself, and each slice starts from what tempMatrix last held.
			if(m == null) m = tempMatrix;
			for (int i = 0; i < frameList.length; i = i + 3) {
				int tempFrame = frameList[i];
				if (sliceList[tempFrame].length == 1) {
					// Whole-image slices ignore the frame offsets and are placed by m alone.
					tempMatrix.set(m);
					drawImg_paintAndMatrix(g, imageList[sliceList[tempFrame][0]], p, tempMatrix);
				} else if (sliceList[tempFrame].length == 5) {
					tempMatrix.set(m);
					// Moves the crop so that its centre sits at the frame offset in m's space.
					// Halves here are integers, so a 31x21 crop at offset (0, 0) starts at (-15,
					// -10).
					tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2, frameList[i + 2] - sliceList[tempFrame][4] / 2);
					drawCutImg_paintAndMatrix(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], p, tempMatrix);
				} else if (sliceList[tempFrame].length == 6) {
					tempMatrix.set(m);
					switch (sliceList[tempFrame][5]) {
					case 1:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f, frameList[i + 2] - sliceList[tempFrame][4] / 2.0f + sliceList[tempFrame][3]);
						tempMatrix.preRotate(270, 0, 0);
						break;
					case 2:
						tempMatrix.preTranslate(frameList[i + 1] + sliceList[tempFrame][3] / 2.0f, frameList[i + 2] + sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preRotate(180, 0, 0);
						break;
					case 3:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f + sliceList[tempFrame][4], frameList[i + 2] - sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preRotate(90, 0, 0);
						break;
					case 4:
						// The flips keep m, move the crop by the offset, and mirror it about its
						// centre with preScale. No postTranslate follows, so the frame offsets
						// enter only here.
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f, frameList[i + 2] - sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preScale(-1, 1, sliceList[tempFrame][3] / 2.0f, sliceList[tempFrame][4] / 2.0f);
						break;
					case 5:
						tempMatrix.preTranslate(frameList[i + 1] - sliceList[tempFrame][3] / 2.0f, frameList[i + 2] - sliceList[tempFrame][4] / 2.0f);
						tempMatrix.preScale(1, -1, sliceList[tempFrame][3] / 2.0f, sliceList[tempFrame][4] / 2.0f);
					default:
						break;
					}
					drawCutImg_paintAndMatrix(g, imageList[sliceList[tempFrame][0]], sliceList[tempFrame][1], sliceList[tempFrame][2], sliceList[tempFrame][3], sliceList[tempFrame][4], p, tempMatrix);
				} else {
					DxLog.e("sliceList长度有误，画图失败。");
				}
			}
		} else {
			DxLog.e("图片切图数据异常，drawCoolEditImage失败。");
		}

	}
	
	/**
	 * 根据传入的index移除相应的图片。
	 * @param index 图片的下标。
	 */
	public static void removeBitmap(int index) {
		// A null or already recycled slot is skipped, so calling this again does nothing.
		// Otherwise the slot is nulled after recycling, so the next use reloads the image.
		if (bitmap[index] != null && !bitmap[index].isRecycled()) {
			bitmap[index].recycle();
			bitmap[index] = null;
		}
	}
	
	/**
	 * 移除所有临时图片。
	 */
	public static void removeTempBitmap() {
		// Each crop goes through TempBitmap.recycle before the whole list is cleared.
		if (!tempBitmaps.isEmpty()) {
			for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
				tempBitmaps.elementAt(i).recycle();
			}
			tempBitmaps.removeAllElements();
		}
	}
	
	/**
	 * 移除所有的图片。
	 */
	public static void removeAllBitmap() {
		// Source images are freed first and crops after. The slots are already null when
		// TempBitmap.recycle compares against them.
		for (int i = 0; i < bitmap.length; i++) {
			if (bitmap[i] != null && !bitmap[i].isRecycled()) {
				bitmap[i].recycle();
				bitmap[i] = null;
			}
		}
		removeTempBitmap();
	}
	
    /**
	 * 根据传入的bitmap及x、y画出bitmap。
     * @param g Canvas。
     * @param b Bitmap。
     * @param x 图片x坐标。
     * @param y 图片y坐标。
     */
    public static void drawBitmap(Canvas g, Bitmap b, int x, int y) {
    	// A null bitmap is logged, not drawn; otherwise the bitmap is drawn at integer (x, y) with
    	// the shared paint.
    	if (b == null) {
			DxLog.e("drawImage failed!!!");
		} else {
			g.drawBitmap(b, x, y, tempPaint);
		}
	}

	/**
	 * 根据传入的bitmap画出指定的bitmap。
	 * @param g Canvas。
	 * @param b Bitmap。
	 * @param m 作用在bitmap上的Matrix。
	 */
	public static void drawBitmap(Canvas g, Bitmap b, Paint p, Matrix m) {
		// Draws any bitmap through m with the given paint; a null bitmap is only logged.
		if (b == null) {
			DxLog.e("drawImage failed!!!");
		} else {
			g.drawBitmap(b, m, p);
		}
	}
	
	/**
	 * 回收超时未使用的图片。
	 */
	public static void recycleBitmaps() {
		long tempTime = System.currentTimeMillis();
		for (int i = 0; i < bitmap.length; i++) {
			// A source image is freed once its stamp is more than cleanupInterval (20000 ms) old.
			// A stamp of 0 is freed at 20001. An image used often is restamped whenever it passes
			// 15 s, so it stays loaded.
			if (bitmap[i] != null && tempTime > bitmapCreateTime[i] + cleanupInterval) {
				removeBitmap(i);
			}
		}
		// Crops age the same way from their createTime. Walking backwards means a removal never
		// shifts an entry that has not been visited yet.
		for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
			if (tempTime > tempBitmaps.elementAt(i).createTime + cleanupInterval) {
				tempBitmaps.elementAt(i).recycle();
				tempBitmaps.removeElementAt(i);
			}
		}
	}
	
	/**
	 * 回收超过指定间隔未使用的图片。
	 */
	public static void recycleBitmaps(int cleanupInterval) {
		// The parameter shadows the 20000 ms field, so both lists are aged by the caller's
		// interval instead.
		long tempTime = System.currentTimeMillis();
		for (int i = 0; i < bitmap.length; i++) {
			if (bitmap[i] != null && tempTime > bitmapCreateTime[i] + cleanupInterval) {
				removeBitmap(i);
			}
		}
		for (int i = tempBitmaps.size() - 1; i >= 0; i--) {
			if (tempTime > tempBitmaps.elementAt(i).createTime + cleanupInterval) {
				tempBitmaps.elementAt(i).recycle();
				tempBitmaps.removeElementAt(i);
			}
		}
	}
	
	/**
	 * 定时回收图片。
	 */
	public static void run() {
		// The sweep runs at most once per recycleInterval (1000 ms), however often run is called;
		// calling run on every frame sweeps about once a second.
		if (System.currentTimeMillis() > lastRecycleTime + recycleInterval) {
			recycleBitmaps();
			lastRecycleTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * The parameter shadows recycleInterval and changes only how often the sweep runs;
	 * recycleBitmaps still ages entries by the 20000 ms cleanupInterval.
	 */
	public static void run(int recycleInterval) {
		if (System.currentTimeMillis() > lastRecycleTime + recycleInterval) {
			recycleBitmaps();
			lastRecycleTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * 根据传入的type及number画出相应参数的数字。
	 * @param t Canvas。
	 * @param type 数字类型的下标。
	 * @param number 画出来的Number。
	 * @param x 数字图像的x坐标。
	 * @param y 数字图像的y坐标。
	 * @param anchor 数字图像的锚点。
	 */
	public static void drawNumber(Canvas t, int type, int number, float x, float y, byte anchor) {
		// Negative numbers draw nothing.
		if (number >= 0) {
			int numberW = 0;
			Vector<Integer> tempNumber = new Vector<Integer>();
			// Digits are collected least significant first, and each glyph's width,
			// NUMBER_DATA[type][d][2], is added to the total width. For 305 the digits collected
			// are 5, 0, 3.
			while (number > 0) {
				tempNumber.addElement(number % 10);
				numberW += NumberList.NUMBER_DATA[type][number % 10][2];
				number /= 10;
			}
			// A number of 0 yields no digit from the loop, so a single 0 glyph is added here.
			if (tempNumber.isEmpty()) {
				tempNumber.addElement(0);
				numberW += NumberList.NUMBER_DATA[type][0][2];
			}
			int numberH = 0;
			// The height is that of the tallest glyph in the set, so every digit is anchored
			// against the same box.
			for (byte i = 0; i < NumberList.NUMBER_DATA[type].length; i++) {
				numberH = DxMath.max(numberH, NumberList.NUMBER_DATA[type][i][3]);
			}
			if ((anchor & RIGHT) == RIGHT) {
				x -= numberW;
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= numberW / 2;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= numberH;
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= numberH / 2;
			}
			// Digits are drawn from the last one collected, which is the most significant, left to
			// right, and each advances x by its own glyph width; 305 is drawn as 3, 0, 5.
			for (int i = tempNumber.size() - 1; i >= 0; i--) {
				int tempN = tempNumber.elementAt(i);
				drawCutImg(t, NumberList.NUMBER_INDEX[type], NumberList.NUMBER_DATA[type][tempN][0], NumberList.NUMBER_DATA[type][tempN][1], NumberList.NUMBER_DATA[type][tempN][2], NumberList.NUMBER_DATA[type][tempN][3], x, y);
				x += NumberList.NUMBER_DATA[type][tempN][2];
			}
		}
	}
	
	/**
	 * 根据传入的imageIndex、number、w、x、y、byte、p画出相应的数字图片。
	 * @param g Canvas。
	 * @param imageIndex Image的下标。
	 * @param number 画出来的数字。
	 * @param x 画出的数字的x坐标。
	 * @param y 画出的数字的y坐标。
	 * @param spacingBetweenWords 画出的数字之间的间隔。
	 * @param anchor 图片的锚点。
	 * @param p 绘图所用的Paint。
	 */
	public static void drawNumber_paint(Canvas g, int imageIndex, int number, float x, float y, int spacingBetweenWords, byte anchor, Paint p) {
		if (number >= 0) {
			if (p == null) p = tempPaint;
			// The image is taken as ten equal glyphs for 0 to 9 side by side, so each glyph is one
			// tenth of the width and digit d is cut at x = d * w.
			int w = DxImg.getImgW(imageIndex) / 10;
			int h = DxImg.getImgH(imageIndex);
			byte numberLength = DxMath.getIntLength(number);
			if ((anchor & RIGHT) == RIGHT) {
				// The total width is (digits - 1) * spacing plus one glyph width, because digit
				// positions step by the spacing and not by glyph width. With 3 digits, spacing 20
				// and w 16, RIGHT moves x left by 56.
				x -= (numberLength - 1) * spacingBetweenWords + w;
			} else if ((anchor & HCENTER) == HCENTER) {
				x -= ((numberLength - 1) * spacingBetweenWords + w) / 2;
			}
			if ((anchor & BOTTOM) == BOTTOM) {
				y -= h;
			} else if ((anchor & VCENTER) == VCENTER) {
				y -= h / 2;
			}
			// k counts down from getIntLength(number) - 1 while i drops its lowest digit each
			// pass, so the units digit lands at the last position. For 47, the 7 is drawn at k=1
			// and then the 4 at k=0.
			for (int i = number, k = DxMath.getIntLength(i) - 1; k >= 0; k--) {
				DxImg.drawCutImg_paint(g, imageIndex, i % 10 * w, 0, w, h, x + k * spacingBetweenWords, y, ANCHOR_LT, p);
				i /= 10;
			}
		}
	}
	
	/**
	 * 封装裁剪后bitmap的存储。
	 *
	 */
	private static class TempBitmap {
		/**
		 * 图片的下标。
		 */
		int index;
		/**
		 * 裁剪结果的左上角横坐标。
		 */
		int srcx;
		/**
		 * 裁剪结果的左上角纵坐标。
		 */
		int srcy;
		/**
		 * 裁剪结果的宽。
		 */
		int srcw;
		/**
		 * 裁剪结果的高。
		 */
		int srch;
		/**
		 * 生成的新图片。
		 */
		Bitmap bitmap;
		/**
		 * 新图片的生成时间，用于超时清除。
		 */
		long createTime;

		/**
		 * 构造器。
		 * @param index
		 * @param srcx
		 * @param srcy
		 * @param srcw
		 * @param srch
		 * @param bitmap
		 */
		private TempBitmap(int index, int srcx, int srcy, int srcw, int srch, Bitmap bitmap) {
			this.index = index;
			this.srcx = srcx;
			this.srcy = srcy;
			this.srcw = srcw;
			this.srch = srch;
			this.bitmap = bitmap;
			// recycleBitmaps measures the crop's age from createTime.
			this.createTime = System.currentTimeMillis();
		}

		/**
		 * 判断是否获取TempBitmap。
		 * @param index
		 * @param srcx
		 * @param srcy
		 * @param srcw
		 * @param srch
		 * @return 参数与当前裁剪数据一致时返回保存的bitmap，否则返回null。
		 */
		private Bitmap getTempBitmap(int index, int srcx, int srcy, int srcw, int srch) {
			Bitmap tempBitmap = null;
			// All five values must match. The stored values are the clamped ones, so requests that
			// clamp to the same rectangle share one crop. A hit refreshes the age only when the
			// crop is over 15 s old, as for source images.
			if (index == this.index && srcx == this.srcx && srcy == this.srcy && srcw == this.srcw && srch == this.srch) {
				if (System.currentTimeMillis() > createTime + 15 * 1000) this.createTime = System.currentTimeMillis();
				tempBitmap = bitmap;
			}
			return tempBitmap;
		}

		/**
		 * 释放bitmap的所占资源。
		 */
		private void recycle() {
			// A crop of a whole image is that image itself (createBitmap returns it), still in use.
			if (bitmap != DxImg.bitmap[index]) bitmap.recycle();
		}
	}
}
