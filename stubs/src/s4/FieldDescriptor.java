// Stand-in for Firebase encoders' FieldDescriptor (R8 name s4): a field's name and its annotations.
package s4;

import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map annotations;

    public FieldDescriptor(String name, Map annotations) {
        this.name = name;
        this.annotations = annotations;
    }
}
