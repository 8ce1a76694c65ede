// Stand-in for AndroidX lifecycle's ViewModel: data kept for a screen across configuration changes.
package androidx.lifecycle;

public abstract class ViewModel {
}
