// Stand-in for kotlin-reflect's ClassId and Name as the merged code names them: the same as Q6.b_2 and Q6.f_2.
package names

typealias ClassId = Q6.b_2

typealias Name = Q6.f_2
