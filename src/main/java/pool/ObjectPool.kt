/*
 * Keeps up to maxSize released objects in an array used as a stack, so acquire hands back the most
 * recently released one.
 */
package pool

class ObjectPool (maxSize: Int = 256){

    val items :Array<Any?>
    var count : Int = 0


    init {
        require(maxSize > 0){
            "The max pool size must be > 0"
        }
        items =  arrayOfNulls<Any>(maxSize)
    }

    fun acquire() :Any?{
        if(count>0){

            count--
            val acquiredValue = items[count]
            // Clearing the slot stops the pool keeping a reference to an object it has handed out;
            // when the pool is empty, acquire returns null.
            items[count] = null

            return acquiredValue
        }
        return null
    }

    // Stores the instance without checking whether it is already pooled
    fun release(instance :y.b_2 ){
        // When the pool is full, the instance is silently dropped.
        if(count<items.size){
            items[count] = instance
            count++
        }
    }

    fun releaseChecked(instance :Any) :Boolean{


        // Pooled entries are compared by identity, and a duplicate throws IllegalStateException; a
        // full pool returns false.
        repeat(count){ index->
            check(items[index]!==instance){"Already in the pool!"}
        }

        if(count <items.size){
            items[count] = instance
            count++
            return true

        }
 return false

    }





}
