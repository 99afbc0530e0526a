/*
 * Checks how WorkflowManager picks a workflow for an input. Factories added with addFactory are
 * asked in the order they were added, through isForInput, and the first that accepts builds the
 * workflow with getWorkflow. A fallback factory, when one is set, takes the inputs that none of
 * them accept. Each factory here builds a NamedWorkflow that carries only a name, so a test can
 * read which factory answered.
 */
package com.yandex.dalveto.androidapp.task.execution.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.uber.rib.workflow.core.ActionableItem;
import com.uber.rib.workflow.core.Step;
import com.uber.rib.workflow.core.Workflow;

import org.junit.Test;

public class WorkflowManagerTest {

    /**
     * A workflow with no steps: getSteps returns null, because these tests only read name and
     * never run the workflow.
     */
    private static class NamedWorkflow extends Workflow<Object, ActionableItem> {
        final String name;

        NamedWorkflow(String name) {
            this.name = name;
        }

        @Override
        protected Step<Object, ? extends ActionableItem> getSteps(ActionableItem root) {
            return null;
        }
    }

    /**
     * Builds a factory that accepts any instance of inputType and puts name on every workflow it
     * builds.
     */
    private static WorkflowFactory<NamedWorkflow> factory(String name, Class<?> inputType) {
        return new WorkflowFactory<NamedWorkflow>() {
            @Override
            public boolean isForInput(Object input) {
                return inputType.isInstance(input);
            }

            @Override
            public NamedWorkflow getWorkflow(Object input) {
                return new NamedWorkflow(name);
            }
        };
    }

    @Test
    public void theFirstMatchingFactoryBuildsTheWorkflowAndTheFallbackTakesTheRest() {
        WorkflowManager<NamedWorkflow> manager = new WorkflowManager.Builder<NamedWorkflow>()
                .addFactory(factory("number", Number.class))
                .addFactory(factory("integer", Integer.class))
                .fallback(factory("fallback", Object.class))
                .build();

        // 7 is an Integer, so both added factories accept it, and "number" wins because it was
        // added first.
        assertEquals("number", manager.getWorkflow(7).name);
        // A String is not a Number, so neither added factory accepts it and the Object fallback
        // does.
        assertEquals("fallback", manager.getWorkflow("assignment").name);
    }

    @Test
    public void anInputNoFactoryTakesIsAnError() {
        WorkflowManager<NamedWorkflow> manager = new WorkflowManager.Builder<NamedWorkflow>()
                .addFactory(factory("number", Number.class))
                .build();

        // With no fallback set, an input that no factory accepts makes getWorkflow throw
        // NoSuchElementException.
        assertThrows(java.util.NoSuchElementException.class, () -> manager.getWorkflow("assignment"));
    }
}
