package cards.davno.di.module;

import cards.davno.service.DeviceBootReciever;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Generated for AppCommonInjectionModule.contributeDeviceBootReceiver(): the subcomponent that
 * injects one DeviceBootReciever. DaggerAppComponent implements it and maps
 * DeviceBootReciever.class to its factory.
 */
@Module(subcomponents = AppCommonInjectionModule_ContributeDeviceBootReceiver.DeviceBootRecieverSubcomponent.class)
public abstract class AppCommonInjectionModule_ContributeDeviceBootReceiver {
  private AppCommonInjectionModule_ContributeDeviceBootReceiver() {}

  @Subcomponent
  public interface DeviceBootRecieverSubcomponent extends AndroidInjector<DeviceBootReciever> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeviceBootReciever> {}
  }
}
