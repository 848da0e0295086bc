package app.di2;

import app.crop.CropFragment;

/**
 * Subcomponent for CropFragment; its Builder must name the same type argument.
 */
public interface CropFragmentSubcomponent extends uk.b_2<CropFragment> {
    interface Builder extends uk.b_2.a_2<CropFragment> {}
}
