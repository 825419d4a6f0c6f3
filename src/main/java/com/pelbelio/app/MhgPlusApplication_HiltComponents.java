/*
 * Declares the dependency-injection component tree of the application as nested Dagger and Hilt
 * types. SingletonC is the root, and builder modules declare each component's children:
 * ActivityRetainedC and ServiceC under SingletonC, ActivityC and ViewModelC under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC.
 * Each component's scope annotation ties its scoped bindings to its lifetime, and each implements
 * the injector interfaces of the classes it injects. Hilt's component managers reach the child
 * builders through the library builder types bound in those modules.
 */
package com.pelbelio.app;

import com.pelbelio.device.DeviceService_GeneratedInjector;
import com.pelbelio.device.di.BluetoothModule;
import com.pelbelio.device.di.DeviceModule;
import com.pelbelio.editor.di.AppRepository;
import com.pelbelio.editor.ui.EditorFragment_GeneratedInjector;
import com.pelbelio.editor.viewmodel.EditorActivityViewModel_HiltModules;
import com.pelbelio.editor.viewmodel.EditorViewModel_HiltModules;
import com.pelbelio.editor.viewmodel.ImageViewModel_HiltModules;
import com.pelbelio.editor.viewmodel.SystemDataViewModel_HiltModules;
import com.pelbelio.labelui.ui.editor.EditorActivity_GeneratedInjector;
import com.pelbelio.labelui.ui.labelsetting.LabelSettingActivity_GeneratedInjector;
import com.pelbelio.labelui.ui.labelsetting.LabelSettingCustomFragment_GeneratedInjector;
import com.pelbelio.labelui.ui.labelsetting.LabelSettingDefaultFragment_GeneratedInjector;
import com.pelbelio.labelui.ui.labelsetting.LabelSettingFragment_GeneratedInjector;
import com.pelbelio.labelui.viewmodel.LabelSettingViewModel_HiltModules;
import com.pelbelio.mhgplusapp.di.MhgPlusAppRepository;
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListActivity_GeneratedInjector;
import com.pelbelio.mhgplusapp.ui.labellist.MhgPlusLabelListFragment_GeneratedInjector;
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListActivityViewModel_HiltModules;
import com.pelbelio.mhgplusapp.viewmodel.MhgPlusLabelListFragmentViewModel_HiltModules;
import com.pelbelio.network.di.NetworkModule;
import com.pelbelio.state_lib.di.CommonModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

public final class MhgPlusApplication_HiltComponents {
  /**
   * Private constructor: the outer class cannot be created from outside and only groups the nested
   * types.
   */
  private MhgPlusApplication_HiltComponents() {
  }

  @Subcomponent(
      modules = {
          MhgPlusApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements EditorFragment_GeneratedInjector,
      LabelSettingCustomFragment_GeneratedInjector,
      LabelSettingDefaultFragment_GeneratedInjector,
      LabelSettingFragment_GeneratedInjector,
      MhgPlusLabelListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends Hilt's FragmentComponentBuilder, and FragmentCBuilderModule binds it to that type,
    // so code asking for the library type receives this builder.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-model component, one per view model created through Hilt's factory; the seven BindsModule
   * entries supply the view models. Each of them also has its KeyModule in ActivityRetainedC, so
   * the two lists are changed together.
   */
  @Subcomponent(
      modules = {
          EditorActivityViewModel_HiltModules.BindsModule.class,
          EditorViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ImageViewModel_HiltModules.BindsModule.class,
          LabelSettingViewModel_HiltModules.BindsModule.class,
          MhgPlusLabelListActivityViewModel_HiltModules.BindsModule.class,
          MhgPlusLabelListFragmentViewModel_HiltModules.BindsModule.class,
          SystemDataViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component that injects EditorActivity, LabelSettingActivity and
   * MhgPlusLabelListActivity and, through ViewCBuilderModule and FragmentCBuilderModule, is the
   * parent of ViewC and FragmentC. Its entry points let Hilt's managers fetch fragment and view
   * builders and the default view-model factories from it.
   */
  @Subcomponent(
      modules = {
          MhgPlusApplication_HiltComponents.ViewCBuilderModule.class,
          MhgPlusApplication_HiltComponents.FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements EditorActivity_GeneratedInjector,
      LabelSettingActivity_GeneratedInjector,
      MhgPlusLabelListActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component retained across an activity's configuration changes and parent of ActivityC and
   * ViewModelC. Its KeyModule entries name the view models Hilt can create, matching the
   * BindsModule entries in ViewModelC, and HiltWrapper_SavedStateHandleModule makes a
   * SavedStateHandle available to them.
   */
  @Subcomponent(
      modules = {
          MhgPlusApplication_HiltComponents.ViewModelCBuilderModule.class,
          MhgPlusApplication_HiltComponents.ActivityCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          EditorActivityViewModel_HiltModules.KeyModule.class,
          EditorViewModel_HiltModules.KeyModule.class,
          ImageViewModel_HiltModules.KeyModule.class,
          LabelSettingViewModel_HiltModules.KeyModule.class,
          MhgPlusLabelListActivityViewModel_HiltModules.KeyModule.class,
          MhgPlusLabelListFragmentViewModel_HiltModules.KeyModule.class,
          SystemDataViewModel_HiltModules.KeyModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component with no modules of its own; of the listed interfaces,
   * DeviceService_GeneratedInjector is its only injector.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements DeviceService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          MhgPlusApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MhgPlusApplication_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          AppRepository.class,
          DeviceModule.class,
          BluetoothModule.class,
          com.pelbelio.labelui.di.DeviceModule.class,
          NetworkModule.class,
          MhgPlusAppRepository.class,
          CommonModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MhgPlusApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child and binding its builder to Hilt's
   * ViewWithFragmentComponentBuilder.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MhgPlusApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Component for views inside fragments, with no modules or injectors of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making FragmentC its child.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MhgPlusApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MhgPlusApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Component for views hosted directly by an activity; like ViewWithFragmentC it adds no bindings
   * of its own.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is built from the retained component rather
   * than from ActivityC.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MhgPlusApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, making ActivityC its child.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MhgPlusApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC its child.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        MhgPlusApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC its child.
   */
  @Module(
      subcomponents = MhgPlusApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MhgPlusApplication_HiltComponents.ServiceC.Builder builder);
  }
}
