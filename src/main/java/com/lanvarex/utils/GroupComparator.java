/*
 * Orders groups by their numeric group_sort. As a side effect, each comparison also sorts the
 * fields inside both groups by field_sort and each field's settings by setting_id. The sorting
 * cascades: each group comparison creates a FieldComparator, and each field comparison creates a
 * SettingComparator.
 */
package com.lanvarex.utils;

import com.lanvarex.bean.SubmittedPersonalInformationModle.Field;
import com.lanvarex.bean.SubmittedPersonalInformationModle.Group;
import com.lanvarex.bean.SubmittedPersonalInformationModle.Setting;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 用来排序组别
 * 
 * @ClassName: GroupComparator
 */
public class GroupComparator implements Comparator<Group> {

	@Override
	public int compare(Group lhs, Group rhs) {
		// The field lists are sorted in place every time their group takes part in a comparison,
		// so the same lists are sorted again many times during one sort of the groups.
		List<Field> lhs_field = lhs.getFields();
		List<Field> rhs_field = rhs.getFields();
		FieldComparator fieldComparator = new FieldComparator();
		if (null != lhs_field) {
			Collections.sort(lhs_field, fieldComparator);
		}
		if (null != rhs_field) {
			Collections.sort(rhs_field, fieldComparator);
		}
		String lhs_group_sort = lhs.getGroup_sort();
		String rhs_group_sort = rhs.getGroup_sort();

		// Compares numerically, so "10" sorts after "9". Values that are null or not a number
		// sort after all numeric values and compare as equal to each other.
		return compareSort(lhs_group_sort, rhs_group_sort);
	}

	private static int compareSort(String lhs_sort_value, String rhs_sort_value) {
		Integer lhs_sort = parseSort(lhs_sort_value);
		Integer rhs_sort = parseSort(rhs_sort_value);
		if (lhs_sort == null || rhs_sort == null) {
			if (lhs_sort == null && rhs_sort == null) {
				return 0;
			}
			// For example, "abc" against "5" gives 1, so the non-numeric value goes after, and "3"
			// against "12" reaches the numeric branch and gives -1.
			return lhs_sort == null ? 1 : -1;
		}
		if (lhs_sort > rhs_sort) {
			return 1;
		} else if (lhs_sort < rhs_sort) {
			return -1;
		}

		return 0;
	}

	private static Integer parseSort(String value) {
		try {
			// Integer.valueOf throws NumberFormatException for null as well as for non-integer
			// text such as "1.5", so both cases become null here.
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	class FieldComparator implements Comparator<Field> {

		@Override
		public int compare(Field lhs, Field rhs) {

			List<Setting> lhs_setting = lhs.getSettings();
			List<Setting> rhs_setting = rhs.getSettings();
			SettingComparator settingComparator = new SettingComparator();
			if (null != lhs_setting) {
				Collections.sort(lhs_setting, settingComparator);
			}
			if (null != rhs_setting) {
				Collections.sort(rhs_setting, settingComparator);
			}

			String lhs_field_sort = lhs.getField_sort();
			String rhs_field_sort = rhs.getField_sort();

			// Same rule for field_sort.
			return compareSort(lhs_field_sort, rhs_field_sort);
		}

	}

	class SettingComparator implements Comparator<Setting> {

		@Override
		public int compare(Setting lhs, Setting rhs) {
			// Any exception while reading the ids, such as one caused by a null setting, is
			// swallowed, and the pair then compares as equal.
			try {
				int lhs_setting_id = lhs.getSetting_id();
				int rhs_setting_id = rhs.getSetting_id();
				if (lhs_setting_id > rhs_setting_id) {
					return 1;
				} else if (lhs_setting_id < rhs_setting_id) {
					return -1;
				}
			} catch (Exception e) {
			}

			return 0;
		}

	}

}
