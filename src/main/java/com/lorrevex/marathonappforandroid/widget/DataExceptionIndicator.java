/*
 * Shows an error or empty-data message over a loading area. It stays hidden until showException or
 * showNoData picks an error type. Both route into doShow, which sets the icon and text, notifies
 * the EventHandler and then makes the view visible. The retry button hides the view again and asks
 * the handler to retry. The no-data icon and text come from ids stored by setNoDataResources;
 * while those ids are zero, showNoData shows an empty icon and empty text.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.google.gson.JsonSyntaxException;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.NetworkUtils;

import java.net.SocketException;

import retrofit2.HttpException;

/**
 * <p>数据异常消息，数据加载期间，异常预定文件信息</p>
 *
 */
public class DataExceptionIndicator extends RelativeLayout {

    /**
     * Error types that doShow maps to an icon and message, and that are passed unchanged to
     * EventHandler.exceptionOccurred.
     */
    public static final int ERROR_TYPE_NETWORK = -1;
    public static final int ERROR_TYPE_SERVER = -2;
    public static final int ERROR_TYPE_NO_DATA = -3;

    private Button btnRetry;
    private ImageView imgError;
    private TextView tvError;
    private View vBg;

    private EventHandler mEventHandler;
    /**
     * Zero means no resource, and doShow then leaves the no-data image or text empty.
     */
    private int mNoDataImageResId;
    private int mNoDataTextResId;

    public DataExceptionIndicator(Context context) {
        super(context);
        init();
    }

    public DataExceptionIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DataExceptionIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Every constructor calls this. The view starts GONE and inflates its layout with itself as
     * parent, so the child views are looked up on this view.
     */
    private void init() {
        setVisibility(GONE);
        View root = View.inflate(getContext(), R.layout.widget_data_error_indicator, this);
        btnRetry = root.findViewById(R.id.btn_retry);
        imgError = root.findViewById(R.id.img_error);
        tvError = root.findViewById(R.id.tv_error);
        vBg = root.findViewById(R.id.v_bg);

        // Retry hides the indicator before calling the handler, so a retry that fails again can
        // show it anew through showException.
        btnRetry.setOnClickListener(v -> {
            setVisibility(GONE);
            if (mEventHandler != null) {
                mEventHandler.retry();
            }
        });
    }

    private void doShow(int type) {
        int imgRes = 0;
        int txtRes = 0;
        switch (type) {
            case ERROR_TYPE_NETWORK:
                imgRes = R.drawable.ic_error_network;
                txtRes = R.string.error_network;
                break;
            case ERROR_TYPE_SERVER:
                imgRes = R.drawable.ic_error_server;
                txtRes = R.string.error_server;
                break;
            case ERROR_TYPE_NO_DATA:
                imgRes = mNoDataImageResId;
                txtRes = mNoDataTextResId;
                break;
        }
        // Clearing first keeps an icon or message from an earlier call off screen when the new
        // type has a zero resource id.
        imgError.setImageResource(0);
        tvError.setText("");
        if (imgRes != 0) {
            imgError.setImageResource(imgRes);
        }
        if (txtRes != 0) {
            tvError.setText(txtRes);
        }
        // The handler hears the type before the view becomes visible.
        if (mEventHandler != null) {
            mEventHandler.exceptionOccurred(type);
        }

        setVisibility(VISIBLE);
    }

    /** 隐藏起来 */
    public void hide() {
        setVisibility(GONE);
    }

    public void setBgColor(int color) {
        vBg.setBackgroundColor(color);
    }

    /** 设置事件代理 */
    public void setEventHandler(EventHandler eventHandler) {
        mEventHandler = eventHandler;
    }

    /** 设置无数据时展示的图片和文字的资源id */
    public void setNoDataResources(int imgResId, int textResId) {
        mNoDataImageResId = imgResId;
        mNoDataTextResId = textResId;
    }

    /** 设置文本颜色 */
    public void setTextColor(@ColorInt int color) {
        tvError.setTextColor(color);
    }

    /** 展示加载数据出现的错误 */
    public void showException(Throwable error) {
        btnRetry.setVisibility(VISIBLE);
        // Network is the default. With no network, every error counts as a network error. With a
        // network, only socket, HTTP and JSON parse errors become server errors; any other error,
        // or a null one, still shows the network message.
        int errorType = ERROR_TYPE_NETWORK;
        if (NetworkUtils.isNetworkAvailable()) {
            if (error != null) {
                //连接不上服务器
                if (error instanceof SocketException ||
                        error instanceof HttpException ||
                        error instanceof JsonSyntaxException) {
                    errorType = ERROR_TYPE_SERVER;
                }
            }
        }
        doShow(errorType);
    }

    /** 展示无数据 */
    public void showNoData() {
        // No-data hides the retry button, and the next showException turns it back on.
        btnRetry.setVisibility(GONE);
        doShow(ERROR_TYPE_NO_DATA);
    }


    public interface EventHandler {
        /** 发生异常事件，比如网络不好，服务器无响应等 */
        void exceptionOccurred(int errorType);

        /** 重试 */
        void retry();
    }
}
