/*
 * Lets the user trace a closed shape by finger and hands its points to a DrawingListener. Touch
 * events add points to two lists and extend a Path drawn in onDraw. On lift the path is closed,
 * pointListF is checked for self-crossings, and either the whole point list or just the loop cut
 * off by one crossing is sent on. Both lists and the path are cleared after each stroke, on lift
 * or cancel.
 */
package com.valnolia.move.application.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.valnolia.move.R;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public class ShapeDrawerView extends View {

    private final Paint mPaint = new Paint();
    private final Path mPath = new Path();
    private DrawingListener drawingListener;
    private RectF rectF;
    /**
     * Never pruned and only read for its first point. Its length can therefore differ from
     * pointListF.
     */
    private final ArrayList<Point> pointList= new ArrayList<>();
    /**
     * Thinned during moves by dropCloseLastPoint. This is the list checked for crossings and sent
     * to the listener.
     */
    private final ArrayList<PointF> pointListF= new ArrayList<>();

    public ShapeDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(2.5f);
        mPaint.setColor(ContextCompat.getColor(context, R.color.mapPolygonStrokeColor));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates the coordinates to whole pixels, so both lists hold the same integer
        // positions.
        float eventX = (int) event.getX();
        float eventY = (int) event.getY();


        Point point =new Point();

        point.set((int) eventX, (int) eventY);
        // Runs before the switch, so every event, including up, cancel and unhandled actions, adds
        // a point.
        pointList.add(point);

        PointF pointF = new PointF();
        pointF.set(eventX, eventY);
        pointListF.add(pointF);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath.moveTo(eventX, eventY);
                return true;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(eventX, eventY);
                // Down and this move have each added a point by now, which gives the helper the
                // two points it needs.
                GeometricUtils.dropCloseLastPoint(pointListF);
                break;
            case MotionEvent.ACTION_UP:
                finishDrawing();
                break;
            case MotionEvent.ACTION_CANCEL:
                clearAllData();
                break;
            default:
                return false;
        }

        // After up or cancel the path has just been rewound, so this redraw clears the stroke from
        // the screen.
        invalidate();
        return true;
    }

    public boolean isDrawingStarted(){
        // True from the first touch until the stroke ends or is cancelled.
        return !pointListF.isEmpty();
    }

    private void finishDrawing(){
        // Takes the bounds before the closing line back to the start is added.
        createBorder();
        Point startPoint = pointList.get(0);
        mPath.lineTo(startPoint.x, startPoint.y);
        GeometryKt.findCrossings(pointListF).subscribe(new DisposableSingleObserver<List<Pair<Integer, Integer>>>(){
            @Override
            public void onSuccess(List<Pair<Integer, Integer>> pairs) {
                // Zero crossings send the whole outline, one crossing sends only the loop, and two
                // or more send nothing.
                if (pairs.size()==0){
                    ArrayList<Point> pointsList = GeometryKt.pointFToPoint(pointListF);
                    sendPointsToMap(pointsList);
                }else if(pairs.size()==1){
                    checkCross(pairs.get(0));
                }
            }

            @Override
            public void onError(Throwable e) {
               e.printStackTrace();
            }
        });
        // Called right after subscribing, so the lists are emptied whatever the callback does.
        clearAllData();
    }

    private void clearAllData() {
        pointList.clear();
        pointListF.clear();
        mPath.rewind();
    }

    // Keeps only the loop: from the end of the earlier crossed line to the start of the later one.
    private void checkCross(Pair<Integer, Integer> crossLine){
        // Line i runs from point i to point i + 1; the end index of subList is exclusive.
        List<Point> pointsList = GeometryKt.pointFToPoint(pointListF).subList(crossLine.second + 1, crossLine.first + 1);
        // For a crossing pair (7, 2), points 3 to 7 are sent.
        sendPointsToMap(pointsList);
    }

    private void sendPointsToMap(List<Point> pointsList){
        // More than 3 points, so at least four, are required. With no listener set, the shape is
        // dropped.
        if(drawingListener!=null && pointsList.size()>3){
            drawingListener.onDrawingFinished(pointsList);
        }
    }

    public void setOnDrawingListener(DrawingListener drawingListener){
        this.drawingListener=drawingListener;
    }

    private void createBorder(){
        rectF= new RectF();
        mPath.computeBounds(rectF, false);
    }

    public interface DrawingListener{
        void onDrawingFinished(List<Point> points);
    }
}
