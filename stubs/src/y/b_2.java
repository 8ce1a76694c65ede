// Stand-in for the pooled object type of the support library that ObjectPool came from (R8 name y.b_2).
package y;

public class b_2 {
}
