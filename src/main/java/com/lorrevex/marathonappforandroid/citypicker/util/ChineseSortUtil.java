/*
 * Sorts a list of CityPickerBean in place by pinyin with a bubble sort. sortList calls bubbleSort,
 * and each pass of bubbleSort calls bubbleSwap on every adjacent pair so the largest pinyin moves
 * to the end of that pass.
 */
package com.lorrevex.marathonappforandroid.citypicker.util;

import com.lorrevex.marathonappforandroid.bean.CityPickerBean;

import java.util.List;

public class ChineseSortUtil {

    //冒泡排序交换相邻的两个中两个字符串元素
    public static void bubbleSwap(int index, List<CityPickerBean> list) {
        String str1 = list.get(index).getPinyin();
        String str2 = list.get(index + 1).getPinyin();
        //只比较两个字符串共有长度内的字符
        int minLength = str1.length() >= str2.length() ? str2.length() : str1.length();
        // Characters are compared by char code, so uppercase sorts before lowercase. When one
        // pinyin is a prefix of the other, no swap happens and the pair keeps its order. For
        // "beijing" then "baoding", index 0 matches and 'e' > 'a' at index 1, so they swap.
        for (int j = 0; j < minLength; j++) {
            char c1 = str1.charAt(j);
            char c2 = str2.charAt(j);
            if (c1 < c2) {//如果str1中的字符小于str2中的字符,直接跳出循环
                break;
            }
            if (c1 > c2) {//如果str1中的字符>str2中的字符,说明str2元素需要放到前面,将str1和str2进行交换
                CityPickerBean temp = list.get(index);
                list.set(index, list.get(index + 1));
                list.set(index + 1, temp);
                break;
            }
            //如果字符相同,判断下一个字符
        }
    }


    //使用冒泡算法实现字符串排序
    public static void bubbleSort(List<CityPickerBean> list) {

        //2.1 循环的比较每个元素,每一轮会把一个最大值移到末尾
        for (int i = 0; i < list.size() - 1; i++) {
            //2.2将每个元素与后一个元素进行比较,
            //随着外层循环的进行,末尾已排好的元素不需要比较
            //第0次,会有n-1个比较
            //第1次,只有n-2个比较
            //第2次,只有n-3个比较
            for (int j = 0; j < list.size() - 1 - i; j++) {
                //2.3 判断第j个是否大于第j+1个,如果是则交换,
                //保证第(j+1)个数比前一个数大即可!
                bubbleSwap(j, list);
            }
        }
    }

    //字符串排序,使用冒泡算法实现
    public static void sortList(List<CityPickerBean> list) {
        bubbleSort(list);
    }
}
