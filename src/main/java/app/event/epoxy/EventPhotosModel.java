/*
 * Models one photo tile of a carousel for an Epoxy list, using layout_caroulsel_photo. It keeps a
 * path, a float value and a click callback that receives a String. Its setters carry no builder
 * interface and are called directly on the class. Each setter except setTitle calls onMutation
 * before it writes. equals and hashCode compare path, float and callback, which lets Epoxy decide
 * when a tile must be rebound, and the bind checks reuse that hash to catch later edits.
 */
package app.event.epoxy;

import android.annotation.SuppressLint;

import com.airbnb.epoxy.OnModelBoundListener;
import com.muehlemann.evveria.app.R;

import kotlin.Unit;
import app.ui.base.EventHolder;
import kotlin.jvm.functions.Function1;

@SuppressLint("NonConstantResourceId")
public class EventPhotosModel
    extends CarouselFileItem
    implements com.airbnb.epoxy.GeneratedModel<EventHolder> {
  /**
   * Optional lifecycle hooks. Only whether each one is set feeds into equality and the hash.
   */
  private OnModelBoundListener<EventPhotosModel, EventHolder> onBindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelUnboundListener<EventPhotosModel, EventHolder> onUnbindListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<EventPhotosModel, EventHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener<EventPhotosModel, EventHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  public EventPhotosModel() {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EventPhotosModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EventPhotosModel that = (EventPhotosModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The callback is compared with its own equals, and the path with a null-safe String equals.
    if ((actionView != null) ? !actionView.equals(that.actionView) : that.actionView != null) {
      return false;
    }
    if ((path != null) ? !path.equals(that.path) : that.path != null) {
      return false;
    }
    // Float.compare treats two NaN values as equal but keeps 0.0f and -0.0f apart, which == would
    // not do.
    if (Float.compare(that.aspectRatio, aspectRatio) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (actionView != null ? actionView.hashCode() : 0);
    result = 31 * result + (path != null ? path.hashCode() : 0);
    // -0.0f == +0.0f is true, so both zeros hash to 0 here. Any other value adds its IEEE bits:
    // 0.5f adds 0x3F000000.
    result = 31 * result + (aspectRatio != +0.0f ? Float.floatToIntBits(aspectRatio) : 0);
    return result;
  }

  public EventPhotosModel setOnPhotoClick(Function1<? super String, Unit> onClick) {
    onMutation();
    // The click callback is stored in actionView, and equals and hashCode compare it.
    this.actionView = onClick;
    return this;
  }

  public EventPhotosModel setAlpha(float imageAlpha) {
    onMutation();
    // The value passed as imageAlpha is stored in aspectRatio, which toString prints as alpha.
    this.aspectRatio = imageAlpha;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_caroulsel_photo;
  }

  @Override
  public void handlePostBind(EventHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    // Called after the bind listener so that any change the listener makes during binding is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, EventHolder forEpoxyHolderDataBinding,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EventPhotosModel id(long id) {
    super.id(id);
    return this;
  }

  public EventPhotosModel setTitle(CharSequence title) {
    // The title is used only as the key for the Epoxy id, which the base class turns into a long,
    // so tiles with the same title share an id.
    super.id(title);
    return this;
  }

  public EventPhotosModel setPath(String uri) {
    onMutation();
    // The uri argument becomes path, the value that equals, hashCode and toString use.
    this.path = uri;
    return this;
  }

  @Override
  public void unbind(EventHolder holder) {
    super.unbind(holder);
    // The optional listener is told only after the base unbind has run.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public String toString() {
    return "EventPhotosModel_{"
        + "path=" + path
        + ", alpha=" + aspectRatio
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The base add comes first, then addWithDebugValidation records the state that the later bind
    // checks validate against.
    addWithDebugValidation(controller);
  }
}
