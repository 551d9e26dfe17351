/*
 * Declares an empty class with no fields, methods or base type.
 */
package mobile.junong.admin.fragment;

public class AgentWebViewFragment {
}
