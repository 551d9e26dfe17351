package mobile.junong.admin.baseUI;

/**
 * Presenter base of the MVP screens (baseUI.BaseActivity / BaseFragment): holds the view while it is attached.
 */
public abstract class BasePreserent<V> {

    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
