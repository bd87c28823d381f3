/*
 * LiveData that hands each set value at most once to each observer. Every observer is wrapped, and
 * setValue marks all wrappers pending before dispatch; a wrapper forwards a value only if it can
 * flip its flag from true to false. Wrappers are kept in a set and reused when the same observer
 * is observed again, so removeObserver can find the wrapper that LiveData actually holds.
 */
package cards.davno.ui.base.live_event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class RemovableSingleLiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val observerWrappers = mutableSetOf<ObserverWrapper>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var observerWrapper = findObserverWrapper(observer)

        Timber.tag("TestTag").d("observer = $observer   observerWrapper = $observerWrapper")

        if (observerWrapper == null) {
            observerWrapper = ObserverWrapper(observer)
            observerWrappers += observerWrapper
        }

        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {

        // The wrapper stays in the set after removal, so observing again with the same observer
        // reuses it.
        findObserverWrapper(observer)?.let { observerWrapper ->
            super.removeObserver(observerWrapper)
        }
    }

    private fun findObserverWrapper(originObserver: Observer<in T>) = observerWrappers.find { it.observer == originObserver }

    override fun setValue(t: T?) {
        Timber.d("setValue")

        observerWrappers.forEach {
            Timber.d("pending.set(true)")
            it.pending.set(true)
        }

        super.setValue(t)
    }

    /**
     * CAUTION!!!
     *
     * Sets null as the value, so observers receive null;
     * meant for nullable type arguments.
     */
    fun call() {
        value = null
    }

    inner class ObserverWrapper(var observer: Observer<in T>) : Observer<T?> {

        /**
         * Starts true, so a newly added observer still receives the value already held.
         */
        val pending = AtomicBoolean(true)

        override fun onChanged(t: T?) {
            Timber.d("onChanged")
            Timber.d("pending.get() = ${pending.get()}")
            if (pending.compareAndSet(true, false)) {
                Timber.d("observer.onChanged(t)")
                observer.onChanged(t)
            }
        }
    }
}
