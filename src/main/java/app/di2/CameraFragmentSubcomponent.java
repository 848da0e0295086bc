package app.di2;

/**
 * Subcomponent for CameraFragment; Builder must keep the same type argument.
 */
public interface CameraFragmentSubcomponent extends uk.b_2<app.scanning.CameraFragment> {

    interface Builder extends uk.b_2.a_2<app.scanning.CameraFragment> {
    }
}
