// Stand-in for kotlin-reflect's KotlinJvmBinaryClass (kotlinclass.* in the merged code): not served.
package kotlinclass

interface KotlinJvmBinaryClass
