/*
 * Draws a circular countdown made of a filled circle, a full ring around it and a progress arc
 * that grows clockwise from the top by one step per second. startProgress begins a self-repeating
 * Handler message. Each tick increments progress and redraws. When progress reaches totalProgress,
 * the tick resets it to zero and calls the registered CompleteCallBack. stopProgress removes the
 * pending message and sets stopped so the chain ends. Sizes and colors are read from layout
 * attributes once in the constructor, before the paints are built from them.
 */
package com.rallebex.app.crazyvideo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.rallebex.app.crazyvideo.R;

import app.coin.core.common.util.DensityUtil;

/**
 * 自定义进度条 显示播放倒计时
 */

public class CompletedView extends View {

    public Paint bgPaint;//背景色
    public Paint progressPaint;//进度条
    public Paint ringPaint;//背景环色

    public int bgColor;//背景填充色
    public int progressColor;//进度条的颜色
    public int ringColor;//环形填充色

    public float radius;//背景半径
    public float arcRadius;//圆弧半径
    public float strokeWidth;//边框的宽度

    public int centerX;//圆心X坐标
    public int centerY;//圆心Y坐标

    public int progress;  //整数 形式的 进度值
    /**
     * Number of one-second ticks in a full cycle; with the default 18 the ring fills and the
     * callback fires about every 18 seconds.
     */
    public int totalProgress = 18;//进度条总长度
    public boolean stopped = false;//进度条结束

    /**
     * A Handler built with no Looper argument delivers on the Looper of the thread that constructs
     * the view; only messages whose what is 1 do anything.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {//更新进度条
                // Dropping any queued tick before posting the next keeps a single chain, so the
                // arc never advances twice within one second.
                handler.removeMessages(1);
                progress++;
                postInvalidate();
                // On the tick that fills the ring, progress returns to 0 before the callback runs,
                // so the next cycle starts empty.
                if (progress == totalProgress) {//恢复进度条的初始值
                    progress = 0;
                    if(callBack!=null){
                        callBack.onComplete();//完成后执行事件逻辑
                    }
                }
                // stopped is checked after the callback, so calling stopProgress from inside
                // onComplete still prevents the next tick.
                if (!stopped) {
                    Message msgs = new Message();
                    msgs.what = 1;
                    handler.sendMessageDelayed(msgs, 1000);
                }
            }
        }
    };

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaints();
    }

    /**
     * 初始化属性
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        // The numeric indices below are positions within the TasksCompletedView attribute array;
        // each missing attribute falls back to its default, and the array is recycled once read.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);

        //获取自定义属性和默认值
        radius = typedArray.getDimension(1, DensityUtil.dp2px(context, 22));
        strokeWidth = typedArray.getDimension(4, DensityUtil.dp2px(context, 3));
        bgColor = typedArray.getColor(0, Color.WHITE);
        progressColor = typedArray.getColor(3, Color.WHITE);
        ringColor = typedArray.getColor(2, Color.WHITE);
        typedArray.recycle();

        // Centring the stroke half its width outside the fill makes the ring's inner edge meet the
        // circle's edge: radius 22 and stroke 3 give arcRadius 23.5, so the stroke spans 22 to 25.
        arcRadius = radius + strokeWidth / 2;
    }

    public final void initPaints() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);


        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);  //消除锯齿
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public int getmTotalProgress() {
        return totalProgress;
    }

    public void setmTotalProgress(int mTotalProgress) {
        this.totalProgress = mTotalProgress;
    }

    /**
     * 开始进度条
     */
    public void startProgress() {
        stopped = false;
        // Removing a pending tick first stops repeated starts from running parallel chains; the
        // first message is sent without delay, so progress advances at once.
        handler.removeMessages(1);
        Message message = new Message();
        message.what = 1;
        handler.sendMessage(message);
    }

    /**
     * 停止进度条
     */
    public void stopProgress() {
        handler.removeMessages(1);
        stopped = true;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The centre is recomputed on every draw from the current size, so the graphic stays
        // centred after a resize.
        centerX = getWidth() / 2; //获取圆心的x坐标
        centerY = getHeight() / 2; //获取圆心的y坐标

        //画圆
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        RectF oval = new RectF();
        oval.left = (centerX - arcRadius);  //左上角x
        oval.top = (centerY - arcRadius);         //左上角y
        // centerX - arcRadius + 2 * arcRadius equals centerX + arcRadius, giving a square bounding
        // box of side 2 * arcRadius.
        oval.right = (centerX - arcRadius + arcRadius * 2);  //右下角x
        oval.bottom = (centerY - arcRadius + arcRadius * 2);         //右下角y

        //绘制圆环
        canvas.drawArc(oval, 0f, 360f, false, ringPaint);

        //绘制进度条
        if (progress > 0) {
            RectF rectF = new RectF();
            rectF.left = (centerX - arcRadius);  //左上角x
            rectF.top = (centerY - arcRadius);         //左上角y
            rectF.right = (centerX - arcRadius + arcRadius * 2);  //右下角x
            rectF.bottom = (centerY - arcRadius + arcRadius * 2);         //右下角y
            // The arc starts at -90 degrees (twelve o'clock) and sweeps clockwise by progress /
            // totalProgress of a turn, e.g. 9 of 18 draws 180 degrees.
            canvas.drawArc(rectF, -90, ((float) progress / totalProgress) * 360, false, progressPaint);
        }

    }

    public CompleteCallBack callBack = null;

    public interface CompleteCallBack {
        void onComplete();
    }


    public void setCallBack(CompleteCallBack callBack) {
        this.callBack = callBack;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate only schedules a redraw, so this may be called off the UI thread; it
        // neither starts nor stops the ticking.
        postInvalidate();
    }

}
