package streams;

import androidx.core.util.Pools;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.List;

/**
 * The loader factory of the image registry. Its pool lends the lists that collect load failures.
 */
public final class PooledInputWrapper extends MultiModelLoaderFactory {

    public PooledInputWrapper(Pools.Pool<List<Throwable>> throwableListPool) {
        super(throwableListPool);
    }
}
