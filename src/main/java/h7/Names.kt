package h7

typealias P_2 = retrofit2.Retrofit
