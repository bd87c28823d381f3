package cards.davno.di.module

import dagger.Module

/**
 * The view model bindings all come from CommonViewModelModule.
 */
@Module
class ViewModelModule : CommonViewModelModule()
