/*
 * Creates objects by class name through reflection, and checks whether a class or any of its
 * superclasses is, or directly declares, a given interface.
 */
package belsavia.tools;

import java.lang.reflect.Constructor;

public class DxTool {
	/**
	 * 
	 * @param className
	 *            类全名
	 * @param initargs
	 *            构造参数
	 * @return 新类的类对象
	 */
	public static Object addInstance(String className, Object... initargs) {
		Class<?> c;
		Object rtn = null;
		Constructor<?> cons[];
		try {
			c = Class.forName(className);
			cons = c.getConstructors();
		} catch (Exception e) {
			DxLog.e(className + "：class未找到，add" + className + "失败");
			e.printStackTrace();
			return rtn;
		}
		// Each public constructor is tried with the same arguments. The first one that returns
		// wins, and any failure, including an exception thrown inside a constructor, moves on to
		// the next.
		for (Constructor<?> co : cons) {
			try {
				rtn = co.newInstance(initargs);
				break;
			} catch (Exception e) {
				// 参数不匹配，尝试下一个构造器
			}
		}
		if (rtn == null)
			DxLog.e(className + "：构造器未找到，add" + className + "失败");
		return rtn;
	}
	
	public static boolean hasInterface(Object obj, Class<?> searchClass ){
		return hasInterface(obj.getClass(), searchClass);
	}
	
	static boolean hasInterface(Class<?> orgClass, Class<?> searchClass ){
		if( orgClass == null )
			return false;
		if( orgClass == searchClass )
			return true;
		// Only interfaces declared directly on each class are checked, not the interfaces those
		// extend.
		Class<?> interfaces[] = orgClass.getInterfaces();
		if( interfaces != null ){
			for( byte b=0; b<interfaces.length; b++ )
				if( interfaces[b] == searchClass )
					return true;
		}
		return hasInterface(orgClass.getSuperclass(), searchClass);
	}
}
