/*
 * Holds one evaluation choice's name, null until set, and its integer score.
 */
package mobile.junong.admin.module.stripefield

class FieldEvaluationOptionBean {
    var optionName: String? = null
    var optionScore = 0 //默认0
}
