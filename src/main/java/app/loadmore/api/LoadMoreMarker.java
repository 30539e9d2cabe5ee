package app.loadmore.api;

/**
 * 加载更多标记接口
 *
 */
public interface LoadMoreMarker {

}
