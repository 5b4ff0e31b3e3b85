package api.internal.calls;

import com.google.android.gms.common.Feature;

/**
 * Holds the features a call requires, whether missing features are auto-resolved, and a feature id.
 * Auto-resolve is only set when {@code requiredFeatures} is not null.
 */
public abstract class FeatureApiCall<A, ResultT> {

  public final Feature[] features;
  public final boolean autoResolve;
  public final int featureId;

  /**
   * With null features, auto-resolve is always false, whatever fallbackServiceEnabled says.
   */
  public FeatureApiCall(Feature[] requiredFeatures, boolean fallbackServiceEnabled, int sinceVersion) {
    features = requiredFeatures;
    autoResolve = requiredFeatures != null && fallbackServiceEnabled;
    featureId = sinceVersion;
  }

  public static <A, ResultT> Builder<A, ResultT> newBuilder() {
    Builder<A, ResultT> builder = new Builder<>();

    // Defaults: auto-resolve on, feature id 0.
    builder.autoResolve = true;
    // These defaults apply only through newBuilder; a Builder made directly starts with false and
    // 0.
    builder.featureId = 0;

    return builder;
  }

  public static final class Builder<A, ResultT> {
    public NECardsScreenInjector listener;
    public Feature[] features;
    public boolean autoResolve;
    public int featureId;

    public final FeatureCall build() {
      // A builder without a listener is rejected, so every FeatureCall has one.
      checks.Checks.checkArgument("execute parameter required", listener != null);
      return new FeatureCall(this, features, autoResolve, featureId);
    }

  }

}
