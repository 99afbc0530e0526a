/*
 * Holds a training outcome made of an optional skill value and an optional next pool id, built
 * directly, through Builder, or as empty with both null.
 */
package com.yandex.dalveto.androidapp.task.workspace.model.dtos;

public class FinishTrainingResult {

    private final Long nextPoolId;
    private final Integer skillValue;

    public FinishTrainingResult(Integer skillValue, Long nextPoolId) {
        this.skillValue = skillValue;
        this.nextPoolId = nextPoolId;
    }

    public Long getNextPoolId() {
        return nextPoolId;
    }

    public Integer getSkillValue() {
        return skillValue;
    }

    public static FinishTrainingResult empty() {
        return new FinishTrainingResult(null, null);
    }

    /**
     * Validity depends only on the skill value: a result with a next pool id but no skill value is
     * invalid, and empty() is always invalid.
     */
    public boolean isValid() {
        return skillValue != null;
    }

    public static class Builder {
        private Long nextPoolId;
        private Integer skillValue;

        public Builder putNextPoolId(Long nextPoolId) {
            this.nextPoolId = nextPoolId;
            return this;
        }

        public Builder putSkillValue(Integer skillValue) {
            this.skillValue = skillValue;
            return this;
        }

        /**
         * Passes skillValue first to match the constructor's order; any setter left uncalled
         * leaves its field null.
         */
        public FinishTrainingResult build() {
            return new FinishTrainingResult(skillValue, nextPoolId);
        }
    }

}
