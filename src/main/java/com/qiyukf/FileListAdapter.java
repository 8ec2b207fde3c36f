/*
 * Backs a list of files and folders for picking. Each row shows a name, an icon, and either a file
 * size or a folder's child count, and file rows can carry a checkbox. checkedStates holds one
 * boolean per position, kept in step with files: it is rebuilt whenever the list is replaced, and
 * getView restores it into recycled rows. Row clicks and checkbox clicks go to listener objects
 * built from the adapter and the position.
 */
package com.qiyukf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;

import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    private List<File> files;
    private Context context;
    private FileFilter filter;
    private boolean checkable;
    private boolean includeHidden;
    private long sizeLimit;

    /**
     * Has one entry per file position. Its length must equal files.size(), which both the
     * constructor and setFiles keep true.
     */
    private boolean[] checkedStates;

    private OnItemClickListener listener;

    public FileListAdapter(List<File> files, Context context, FileFilter filter, boolean checkable, boolean includeHidden, long sizeLimit) {
        this.files = files;
        this.context = context;
        this.filter = filter;
        this.checkable = checkable;
        this.includeHidden = includeHidden;
        this.sizeLimit = sizeLimit;
        checkedStates = new boolean[files.size()];
    }

    public static OnItemClickListener getListener(FileListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the array itself, not a copy, so writes through it change what later getView calls
     * restore.
     */
    public static boolean[] getCheckedStates(FileListAdapter adapter) {
        return adapter.checkedStates;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled. A new view gets a ViewHolder stored as its tag, and a reused view
        // gets its holder back from that tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.ysf_file_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final File file = files.get(position);
        if (file.isFile()) {
            ViewHolder.getNameView(viewHolder).setText(file.getName());
            ViewHolder.getIconView(viewHolder).setImageResource(FileTypeUtils.getIconResId(file.getName(), false));

            // 文件大小格式化
            ViewHolder.getDetailView(viewHolder).setText(context.getString(R.string.ysf_file_FileSize, "" + getFormatSize(file.length())));

            ViewHolder.getCheckBox(viewHolder).setVisibility(View.VISIBLE);
        } else {
            ViewHolder.getIconView(viewHolder).setImageResource(R.drawable.ysf_file_folder_style_new);
            ViewHolder.getNameView(viewHolder).setText(file.getName());

            // The child count is read from disk on every bind, using the adapter's own filter,
            // hidden-file setting and size limit.
            List<File> subFiles = FileUtils.listFiles(file.getAbsolutePath(), filter, includeHidden, sizeLimit);
            ViewHolder.getDetailView(viewHolder).setText(context.getString(R.string.ysf_file_LItem, "" + subFiles.size()));
            ViewHolder.getCheckBox(viewHolder).setVisibility(View.GONE);
        }

        // This runs after the file and folder branches so that a non-checkable adapter hides the
        // checkbox even on file rows.
        if (!checkable) {
            ViewHolder.getCheckBox(viewHolder).setVisibility(View.GONE);
        }
        ViewHolder.getRootLayout(viewHolder).setOnClickListener(new FileItemClickListener(this, file, viewHolder, position));
        ViewHolder.getCheckBox(viewHolder).setOnClickListener(new CheckBoxClickListener(this, position));

        // The old listener is detached first because setChecked fires it. On a recycled row that
        // listener was built for a different position, so restoring this row's state would
        // otherwise trigger it for the wrong item.
        ViewHolder.getCheckBox(viewHolder).setOnCheckedChangeListener(null);
        ViewHolder.getCheckBox(viewHolder).setChecked(checkedStates[position]);
        ViewHolder.getCheckBox(viewHolder).setOnCheckedChangeListener(new CheckedChangeListener(this, position));

        return convertView;
    }

    // 文件大小单位换算
    private static String getFormatSize(double size) {
        // Zero and negative sizes print as 0.
        if (size <= 0) {
            return "0";
        }

        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The unit index is the floor of log base 1024 of the size, and the scaled value is
        // rounded to a whole number. Example: 3145728 bytes gives a ratio of about 2.15, so index
        // 2, and 3145728 / 1024^2 = 3, which prints as "3 MB".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024.0));
        return new DecimalFormat("#").format(size / Math.pow(1024.0, digitGroups)) + " " + units[digitGroups];
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replacing the list also clears every checked state, because the array is reallocated at the
     * new size.
     */
    public void setFiles(List<File> files) {
        this.files = files;
        checkedStates = new boolean[files.size()];
    }

    /**
     * Sets every position to the same state, then asks the list to rebind so visible checkboxes
     * show it.
     */
    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = isChecked;
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    public static class ViewHolder {
        private ImageView iconView;
        private RelativeLayout rootLayout;
        private CheckBox checkBox;
        private TextView nameView;
        private TextView detailView;

        public ViewHolder(View view) {
            iconView = (ImageView) view.findViewById(R.id.ysf_iv_type);
            rootLayout = (RelativeLayout) view.findViewById(R.id.ysf_layout_item_root);
            checkBox = (CheckBox) view.findViewById(R.id.ysf_cb_choose);
            nameView = (TextView) view.findViewById(R.id.ysf_tv_name);
            detailView = (TextView) view.findViewById(R.id.ysf_tv_detail);
        }

        public static TextView getNameView(ViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static ImageView getIconView(ViewHolder viewHolder) {
            return viewHolder.iconView;
        }

        public static TextView getDetailView(ViewHolder viewHolder) {
            return viewHolder.detailView;
        }

        public static CheckBox getCheckBox(ViewHolder viewHolder) {
            return viewHolder.checkBox;
        }

        public static RelativeLayout getRootLayout(ViewHolder viewHolder) {
            return viewHolder.rootLayout;
        }
    }
}
