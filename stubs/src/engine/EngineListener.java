// Stand-in for Glide's EngineJobListener / ResourceListener: told about a job's end.
package engine;

public interface EngineListener {
}
