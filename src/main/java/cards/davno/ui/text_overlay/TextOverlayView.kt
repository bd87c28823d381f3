/*
 * Draws one block of text on a custom View. While the view is in transform mode it also draws
 * overlay buttons and lets the user drag, rotate and scale the text. Raw touches go through
 * ClickDetector; taps become performClick, and ClickedViewFinder hit-tests the tap and reports a
 * region id to onClickedViewFound, which switches gestureMode. In TRANSFORM mode touches also
 * reach MultiTouchGestureDetector, whose callbacks edit the shared DrawingOptions and request a
 * redraw. DrawingOptionsInitializer delivers that options object through initDrawingOptions; until
 * then drawingOptions is null, setText hands text to the initializer, and gesture callbacks change
 * nothing.
 */
package cards.davno.ui.text_overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cards.davno.domain.model.TextOverlayProperties
import cards.davno.ui.text_overlay.click.ClickData
import cards.davno.ui.text_overlay.click.ClickDetector
import cards.davno.ui.text_overlay.click.ClickedViewFinder
import cards.davno.ui.text_overlay.model.ViewLocation
import cards.davno.ui.text_overlay.transform.MultiTouchGestureDetector
import cards.davno.ui.text_overlay.transform.OnMultiTouchGestureListener
import cards.davno.ui.text_overlay.utils.TransformationHelper

/**
 * Implements the gesture listener itself, because MultiTouchGestureDetector is built with this and
 * calls onMove, onRotate, onScale and the start/end hooks below.
 */
class TextOverlayView : View, OnMultiTouchGestureListener {
    private val textDrawer: TextDrawer
    private val buttonsDrawer: ButtonsDrawer

    private val textInitializer: DrawingOptionsInitializer
    private val clickDetector: ClickDetector
    /**
     * Hit region covering the whole view, sized in detectViewSize and onSizeChanged. It starts
     * click-disabled and is enabled only in transform mode, so a tap outside the text can end
     * transform mode but does nothing otherwise.
     */
    private val wholeViewLocation: ViewLocation
    private val clickedViewFinder: ClickedViewFinder
    /**
     * NONE means only text taps are handled; TRANSFORM enables the buttons, the whole-view region
     * and multi-touch gestures, and makes onDraw draw the buttons.
     */
    private var gestureMode: GestureMode
    private val multiTouchGestureDetector: MultiTouchGestureDetector
    private val originClickPaint: Paint
    private val transformedClickPaint: Paint
    private val boundsPaint: Paint
    private val boundsRectF: RectF
    private val locationHelper: TransformationHelper

    /**
     * Null until textInitializer calls initDrawingOptions; every reader checks for null first.
     */
    private var drawingOptions: DrawingOptions? = null
    private var clickPointData: ClickData? = null
    /**
     * Scale captured in onTransformStarted; onScale multiplies it rather than the live value.
     */
    private var currentScale: Float

    /**
     * When true, the tap on the text that enters transform mode also fires
     * onTextChangeClickListener.
     */
    var isTextChangeOnClickEnabled: Boolean = false

    /**
     * Fired by that text tap when enabled, and by every tap on the change-text button.
     */
    var onTextChangeClickListener: (() -> Unit)? = null

    /**
     * All four constructors run the same initialisation; a change here must be copied to the other
     * three. textDrawer must exist before buttonsDrawer and clickedViewFinder, which take its
     * textLocation.
     */
    constructor(context: Context) : super(context) {
        textDrawer = TextDrawer(context)
        // Gives the buttons the text's location object.
        buttonsDrawer = ButtonsDrawer(context).also { it.setTextViewLocation(textDrawer.textLocation) }
        textInitializer = DrawingOptionsInitializer(context, this::initDrawingOptions)
        clickDetector = ClickDetector()
        wholeViewLocation = ViewLocation()
        // Registers each hit region under its id; the finder reports hits through
        // onClickedViewFound.
        clickedViewFinder = ClickedViewFinder(this::onClickedViewFound).also {
            it.addView(INPUT_VIEW_ID, buttonsDrawer.changeTextButtonLocation)
            it.addView(CLOSE_VIEW_ID, buttonsDrawer.closeButtonLocation)
            it.addView(TEXT_VIEW_ID, textDrawer.textLocation)
            it.addView(WHOLE_VIEW_ID, wholeViewLocation)
            it.setViewClickEnabled(WHOLE_VIEW_ID, false)
        }
        gestureMode = GestureMode.NONE
        multiTouchGestureDetector = MultiTouchGestureDetector(this)
        originClickPaint = Paint().apply {
            color = Color.RED
            strokeWidth = 40f
        }
        transformedClickPaint = Paint().apply {
            color = Color.CYAN
            strokeWidth = 40f
        }
        boundsPaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
        boundsRectF = RectF()
        locationHelper = TransformationHelper()
        currentScale = 1f

        init(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        textDrawer = TextDrawer(context)
        buttonsDrawer = ButtonsDrawer(context).also { it.setTextViewLocation(textDrawer.textLocation) }
        textInitializer = DrawingOptionsInitializer(context, this::initDrawingOptions)
        clickDetector = ClickDetector()
        wholeViewLocation = ViewLocation()
        clickedViewFinder = ClickedViewFinder(this::onClickedViewFound).also {
            it.addView(INPUT_VIEW_ID, buttonsDrawer.changeTextButtonLocation)
            it.addView(CLOSE_VIEW_ID, buttonsDrawer.closeButtonLocation)
            it.addView(TEXT_VIEW_ID, textDrawer.textLocation)
            it.addView(WHOLE_VIEW_ID, wholeViewLocation)
            it.setViewClickEnabled(WHOLE_VIEW_ID, false)
        }
        gestureMode = GestureMode.NONE
        multiTouchGestureDetector = MultiTouchGestureDetector(this)
        originClickPaint = Paint().apply {
            color = Color.RED
            strokeWidth = 40f
        }
        transformedClickPaint = Paint().apply {
            color = Color.CYAN
            strokeWidth = 40f
        }
        boundsPaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
        boundsRectF = RectF()
        locationHelper = TransformationHelper()
        currentScale = 1f

        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        textDrawer = TextDrawer(context)
        buttonsDrawer = ButtonsDrawer(context).also { it.setTextViewLocation(textDrawer.textLocation) }
        textInitializer = DrawingOptionsInitializer(context, this::initDrawingOptions)
        clickDetector = ClickDetector()
        wholeViewLocation = ViewLocation()
        clickedViewFinder = ClickedViewFinder(this::onClickedViewFound).also {
            it.addView(INPUT_VIEW_ID, buttonsDrawer.changeTextButtonLocation)
            it.addView(CLOSE_VIEW_ID, buttonsDrawer.closeButtonLocation)
            it.addView(TEXT_VIEW_ID, textDrawer.textLocation)
            it.addView(WHOLE_VIEW_ID, wholeViewLocation)
            it.setViewClickEnabled(WHOLE_VIEW_ID, false)
        }
        gestureMode = GestureMode.NONE
        multiTouchGestureDetector = MultiTouchGestureDetector(this)
        originClickPaint = Paint().apply {
            color = Color.RED
            strokeWidth = 40f
        }
        transformedClickPaint = Paint().apply {
            color = Color.CYAN
            strokeWidth = 40f
        }
        boundsPaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
        boundsRectF = RectF()
        locationHelper = TransformationHelper()
        currentScale = 1f

        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        textDrawer = TextDrawer(context)
        buttonsDrawer = ButtonsDrawer(context).also { it.setTextViewLocation(textDrawer.textLocation) }
        textInitializer = DrawingOptionsInitializer(context, this::initDrawingOptions)
        clickDetector = ClickDetector()
        wholeViewLocation = ViewLocation()
        clickedViewFinder = ClickedViewFinder(this::onClickedViewFound).also {
            it.addView(INPUT_VIEW_ID, buttonsDrawer.changeTextButtonLocation)
            it.addView(CLOSE_VIEW_ID, buttonsDrawer.closeButtonLocation)
            it.addView(TEXT_VIEW_ID, textDrawer.textLocation)
            it.addView(WHOLE_VIEW_ID, wholeViewLocation)
            it.setViewClickEnabled(WHOLE_VIEW_ID, false)
        }
        gestureMode = GestureMode.NONE
        multiTouchGestureDetector = MultiTouchGestureDetector(this)
        originClickPaint = Paint().apply {
            color = Color.RED
            strokeWidth = 40f
        }
        transformedClickPaint = Paint().apply {
            color = Color.CYAN
            strokeWidth = 40f
        }
        boundsPaint = Paint().apply {
            color = Color.GREEN
            strokeWidth = 4f
            style = Paint.Style.STROKE
        }
        boundsRectF = RectF()
        locationHelper = TransformationHelper()
        currentScale = 1f

        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Width and height are still 0 while the constructor runs, so the size read is posted to
        // run later. textInitializer reads it only this once; onSizeChanged keeps
        // wholeViewLocation up to date.
        post {
            detectViewSize()
        }

        // Taps reach the listener through performClick, called from onTouchEvent on ACTION_UP.
        setClickListeners()
    }

    /**
     * Runs once from the posted block in init; both values are 0 if the view has not been laid out
     * by then.
     */
    private fun detectViewSize() {
        wholeViewLocation.getBounds().set(0, 0, width, height)
        textInitializer.setViewSize(width, height)
    }

    /**
     * Updates only the whole-view hit region; textInitializer keeps the size it got from
     * detectViewSize.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        wholeViewLocation.getBounds().set(0, 0, w, h)
    }

    private fun setClickListeners() {
        setOnClickListener {
            // clickDetector still holds the down and up points of the touch that just ended,
            // because performClick is called right after onActionUp.
            clickPointData = clickDetector.clickData

            clickedViewFinder.findClickedView(clickDetector.clickData)

            postInvalidate()
        }
    }

    /**
     * Example: in NONE a tap on the text turns transform mode on. A second tap on the text then
     * does nothing, since the check is for NONE. A tap elsewhere, or on the close button, turns it
     * off. The input and close ids can only arrive in TRANSFORM, because only turnOnTransformMode
     * enables them.
     */
    private fun onClickedViewFound(viewId: Int) {
        when(viewId) {
            WHOLE_VIEW_ID -> {
                if (gestureMode == GestureMode.TRANSFORM) {
                    turnOffTransformMode()
                }
            }
            TEXT_VIEW_ID -> {
                if (gestureMode == GestureMode.NONE) {
                    turnOnTransformMode()

                    if (isTextChangeOnClickEnabled) {
                        onTextChangeClickListener?.invoke()
                    }
                }
            }
            INPUT_VIEW_ID -> {
                // Fires even when isTextChangeOnClickEnabled is false.
                onTextChangeClickListener?.invoke()
            }
            CLOSE_VIEW_ID -> {
                turnOffTransformMode()
            }
        }
    }

    /**
     * Enables the three regions that are disabled in NONE; the text region stays enabled in both
     * modes.
     */
    private fun turnOnTransformMode() {
        gestureMode = GestureMode.TRANSFORM
        clickedViewFinder.setViewClickEnabled(INPUT_VIEW_ID, true)
        clickedViewFinder.setViewClickEnabled(CLOSE_VIEW_ID, true)
        clickedViewFinder.setViewClickEnabled(WHOLE_VIEW_ID, true)
    }

    /**
     * Disables the same three regions, so later taps on them are ignored until the text is tapped
     * again.
     */
    private fun turnOffTransformMode() {
        clickedViewFinder.setViewClickEnabled(WHOLE_VIEW_ID, false)
        clickedViewFinder.setViewClickEnabled(INPUT_VIEW_ID, false)
        clickedViewFinder.setViewClickEnabled(CLOSE_VIEW_ID, false)
        gestureMode = GestureMode.NONE
    }

    fun setOriginCanvasSize(width: Int, height: Int) {
        textInitializer.setOriginCanvasSize(width, height)
    }

    fun setTextOverlayProperties(properties: TextOverlayProperties) {
        textInitializer.setTextOverlayProperties(properties)
    }

    /**
     * text is a string resource id; resources.getString throws Resources.NotFoundException for an
     * unknown id.
     */
    fun setText(text: Int) {
        val string = resources.getString(text)
        setText(string)
    }

    fun setText(text: CharSequence) {
        // Once options exist, the text is edited in place and redrawn. Before that, it is passed
        // to the initializer, because there is no options object to hold it yet.
        val options = drawingOptions
        if (options != null) {
            options.text = text
            postInvalidate()
        } else {
            textInitializer.setText(text)
        }
    }

    fun setUnderlineVisibility(isVisible: Boolean) {
        textDrawer.isUnderlineEnabled = isVisible
        postInvalidate()
    }

    /**
     * Returns the same mutable object the gestures edit, or null before initialisation.
     */
    fun getDrawingOptions() = drawingOptions

    /**
     * Callback from DrawingOptionsInitializer. Later edits by setText and the gestures change this
     * same object and only call postInvalidate; they never pass it to textDrawer again.
     */
    private fun initDrawingOptions(options: DrawingOptions) {
        drawingOptions = options
        textDrawer.setDrawingOptions(options).also {
            postInvalidate()
        }
    }

    /**
     * The text is always drawn; the buttons are drawn only in transform mode.
     */
    override fun onDraw(canvas: Canvas) {
        textDrawer.draw(canvas)

        if (gestureMode == GestureMode.TRANSFORM) {
            buttonsDrawer.draw(canvas)
        }
    }

    private fun testDrawPoint(canvas: Canvas) {
        val point = clickPointData ?: return
        val trPoint = locationHelper.findTransformedPosition(
            textDrawer.textLocation,
            point.downX, point.downY
        )
        canvas.drawPoint(point.downX, point.downY, originClickPaint)
        canvas.drawPoint(trPoint.x, trPoint.y, transformedClickPaint)
    }

    private fun testDrawBounds(canvas: Canvas) {
        boundsRectF.set(
            textDrawer.textLocation.getXPos(), textDrawer.textLocation.getYPos(),
            textDrawer.textLocation.getXPos() + textDrawer.textLocation.getBounds().width(),
            textDrawer.textLocation.getYPos() + textDrawer.textLocation.getBounds().height()
        )
        canvas.save()

        canvas.rotate(
            textDrawer.textLocation.getRotation(),
            boundsRectF.centerX(),
            boundsRectF.centerY()
        )

        canvas.scale(
            textDrawer.textLocation.getScale(), textDrawer.textLocation.getScale(),
            boundsRectF.centerX(), boundsRectF.centerY()
        )

        canvas.drawRect(boundsRectF, boundsPaint)

        canvas.restore()
    }

    /**
     * Every event updates clickDetector first. Gesture handling happens only in TRANSFORM, through
     * the return at the end.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                clickDetector.onActionDown(event.x, event.y)

                // Returning true for ACTION_DOWN keeps later events of this touch coming to the
                // view even though NONE mode has no gestures.
                if (gestureMode == GestureMode.NONE) return true

                // Stops a scrolling parent from taking the drag while the text is being
                // transformed; ACTION_DOWN then falls through to the gesture detector.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            // A click or long click is handled here and returns early, so the gesture detector
            // never sees that ACTION_UP; other ups fall through.
            MotionEvent.ACTION_UP -> {
                clickDetector.onActionUp(event.x, event.y)
                if (clickDetector.isClick) {
                    performClick()
                    return true
                }
                else if (clickDetector.isLongClick) {
                    performLongClick()
                    return true
                }
            }
        }
        // In NONE every event except ACTION_DOWN and click ups returns false.
        return if (gestureMode == GestureMode.TRANSFORM)
            multiTouchGestureDetector.onTouchEvent(event)
        else false
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    companion object {
        /**
         * Plain keys shared by clickedViewFinder and onClickedViewFound; they only need to be
         * distinct.
         */
        private const val INPUT_VIEW_ID = 2
        private const val CLOSE_VIEW_ID = 3
        private const val TEXT_VIEW_ID = 1
        private const val WHOLE_VIEW_ID = 4

        private enum class GestureMode {
            NONE, TRANSFORM
        }
    }

    /**
     * Adds each delta to the current position, so deltas are treated as steps since the last call.
     * onRotate and onScale instead apply their argument to values captured in onTransformStarted.
     */
    override fun onMove(deltaX: Float, deltaY: Float) {
        drawingOptions?.let {
            it.xPos = it.xPos + deltaX
            it.yPos = it.yPos + deltaY
            postInvalidate()
        }
    }

    /**
     * Rotation captured in onTransformStarted, used as the base for onRotate.
     */
    private var currentRotation = 0f

    /**
     * Snapshots rotation and scale, falling back to 0 and 1 when options are null. The snapshot
     * keeps repeated callbacks within one gesture from compounding.
     */
    override fun onTransformStarted() {
        currentRotation = drawingOptions?.rotation ?: 0f
        currentScale = drawingOptions?.scale ?: 1f
    }

    /**
     * Example: 30 captured at start, callbacks with 10 then 15 give 40 then 45, not 55.
     */
    override fun onRotate(rotation: Float) {
        drawingOptions?.let {
            it.rotation = currentRotation + rotation
            postInvalidate()
        }
    }

    /**
     * Example: scale 2 at start, factors 1.5 then 1.2 give 3 then 2.4, not 3.6.
     */
    override fun onScale(scaleFactor: Float) {
        drawingOptions?.let {
            it.scale = currentScale * scaleFactor
            postInvalidate()
        }
    }

    override fun onTransformEnded() {

    }
}
