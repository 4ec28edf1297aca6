package unnamed;

/** The base of the beans kept as JSON, such as EcrPidJsonBean; it adds nothing of its own. */
public class BaseJsonBean {
}
