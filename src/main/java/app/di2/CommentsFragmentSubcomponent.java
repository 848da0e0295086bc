package app.di2;

/**
 * Subcomponent for CommentsFragment; Builder must keep the same type argument.
 */
public interface CommentsFragmentSubcomponent extends uk.b_2<app.comments.CommentsFragment> {

    interface Builder extends uk.b_2.a_2<app.comments.CommentsFragment> {
    }
}
