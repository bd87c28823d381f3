/*
 * Holds the list of other apps for its screen and loads it once when the view model is built. The
 * repository stream is subscribed on the IO scheduler and delivered on the main thread. There each
 * emission is copied into a mutable list and set on the LiveData the fragment observes, while the
 * subscription is handed to the base class through add.
 */
package cards.davno.ui.other_apps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cards.davno.data.repository.OtherAppsRepository
import cards.davno.di.component.ViewModelInjection
import cards.davno.domain.model.OtherApp
import cards.davno.ui.base.BaseViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OtherAppsViewModel(viewModelInjection: ViewModelInjection) : BaseViewModel() {

    @Inject lateinit var otherAppsRepository: OtherAppsRepository

    // ========= LiveData =========
    private val otherAppsObserver: MutableLiveData<MutableList<OtherApp>>

    fun otherApps(): LiveData<MutableList<OtherApp>> = otherAppsObserver

    // ========= init =============
    init {
        // Must come first, because loadData reads the injected otherAppsRepository.
        viewModelInjection.inject(this)
        loadData()

        otherAppsObserver = MutableLiveData()
    }

    // ======== Load Data and update UI ==
    private fun loadData() {
        add(
            otherAppsRepository.subscribeOtherApps()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ otherAppsObserver.value = it.toMutableList() }, { throw it })
        )
    }
}
