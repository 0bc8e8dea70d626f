package com.cybevia.android.lib_common.utils;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * ListSorter 使用java反射来对List中的对象进行排序
 *
 * 功能：
 *
 *      可以对对象列表（普通javabean）使用普通javabean属性（不限个数）来实现排序
 *      可以自定义排序方向（升序/降序）
 *      支持对集合范型进行排序（不限于java.io.Serializable,java.lang.Comparable）
 *      支持对日期（java.util.Date）字段的排序
 *      支持对Integer，Double,Float属性进行排序
 */
public class ListSorter {

    /**
     *
     * compareField 比较bean的属性
     * @param property 指定bean的属性
     * @param flag 指定 true/false 字符串的顺序逆序
     * @param o1 对象1
     * @param o2 对象2
     * @return
     * @throws Exception
     */
    static  <E> int compareField(String property,boolean flag,E o1, E o2) throws Exception{
        String s1 = "";
        String s2 = "";
        Object fieldVal = getFieldValue(o1, property);
        Object fieldVal2 = getFieldValue(o2, property);
        s1 = fieldVal.toString();
        s2 = fieldVal2.toString();
        if (fieldVal instanceof Number && fieldVal2 instanceof Number) {
            // Numbers are compared by value, so signs and large magnitudes order correctly.
            int c = Double.compare(((Number)fieldVal).doubleValue(), ((Number)fieldVal2).doubleValue());
            return (flag?c:-c);
        } else if(fieldVal instanceof Date && fieldVal2 instanceof Date){
            long l1 = ((Date)fieldVal).getTime();
            long l2 = ((Date)fieldVal2).getTime();
            int c = Long.compare(l1, l2);
            return (flag?c:-c);
        }
        // flag true means ascending, false swaps the operands.
        return (flag?s1.compareTo(s2):s2.compareTo(s1));
    }

    /**
     * 支持 指定单字段或多字段，和指定的正逆序
     * @param list
     * @param upDown 多字段正逆序，true: 升序， false：降序
     * @param keys 字段属性
     **/
    public static <E> void sortByKeys(List<E> list ,boolean upDown , String ... keys){
        Collections.sort(list,new SingleKeyComparator(keys,upDown));
    }

    /**
     *
     * sortByKeysAndOrders 指定多个字段进行不同方向（正序/逆序）排序
     * @param list 内容
     * @param keys 字段数组
     * @param upDowns 排序方向，true：升序，false：降序
     */
    public static <E> void sortByKeysAndOrders(List<E> list , String[] keys,boolean[] upDowns){
        // Every key needs exactly one direction.
        if(keys.length!=upDowns.length){
            throw new RuntimeException("属性数组元素个数和升降序数组元素个数不相等");
        }
        Collections.sort(list,new MultiKeyComparator(keys,upDowns));
    }

    /**
     * 格式化属性值,左补零
     * @param number
     */
    public static String formatNumberPadded(Number number,int digi) {
        // Uses the default-locale NumberFormat, so digits and separators follow the device locale.
        // Fraction digits keep the format's default limit of three.
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(false); // 不使用千位分组
        // Both integer bounds fix the width: formatNumberPadded(7, 3) gives "007". Digits above
        // the width are dropped.
        numberFormat.setMaximumIntegerDigits(digi);
        numberFormat.setMinimumIntegerDigits(digi);
        return numberFormat.format(number);
    }

    /**
     * 获取指定属性的值，包括对私有属性的访问
     * @param bean
     * @param field
     * @return
     * @throws NoSuchFieldException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    public static  Object getFieldValue(Object bean, String field) throws Exception {
        // getDeclaredField finds only fields declared on the bean's own class, not inherited ones.
        // A missing field throws, which the comparators turn into 0.
        Class c = bean.getClass();
        Field f = c.getDeclaredField(field);
        boolean accessible = f.isAccessible();//判断访问权限
        if (!accessible) {
            f.setAccessible(true);//设置访问权限
            Object v = f.get(bean);
            // Restores the field's original accessibility after the read.
            f.setAccessible(accessible);
            return v;
        }
        return f.get(bean);
    }

}
