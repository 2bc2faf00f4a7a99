package android.databinding;

import com.zallario.fapi.wcpredictor.binding.FragmentBindingAdapters;

/**
 * Hands the generated bindings the instance binding adapters of this module.
 */
public interface DataBindingComponent {
  FragmentBindingAdapters getFragmentBindingAdapters();
}
