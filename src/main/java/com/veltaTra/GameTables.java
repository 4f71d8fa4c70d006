/*
 * Holds the fixed tables used by the game: drawable IDs, sound IDs, background music IDs and a
 * block of integer rows. GameMidlet and TouchHandler implement this interface, so they can use
 * these names without qualification. The fields of an interface are always public static final, so
 * each array reference is fixed. The array contents can still be written by any code. Every table
 * is read by index, so the order of its entries is part of its meaning.
 */
package com.veltaTra;

import com.adroidzscpc.warMARKEThd.R;

public interface GameTables {
	
	 /**
	  * Holds 36 entries, in which index i names drawable a000 followed by i in two digits, so
	  * image numbers 0 to 35 are valid.
	  */
	 static int[] imageIds = 
	 {
		 R.drawable.a00000, // 0
		 R.drawable.a00001, // 1
		 R.drawable.a00002, // 2
		 R.drawable.a00003, // 3
		 R.drawable.a00004, // 4
		 R.drawable.a00005, // 5
		 R.drawable.a00006, // 6
		 R.drawable.a00007, // 7
		 R.drawable.a00008, // 8
		 R.drawable.a00009, // 9
		 R.drawable.a00010, // 10
		 R.drawable.a00011, // 11
		 R.drawable.a00012, // 12
		 R.drawable.a00013, // 13
		 R.drawable.a00014, // 14
		 R.drawable.a00015, // 15
		 R.drawable.a00016, // 16
		 R.drawable.a00017, // 17
		 R.drawable.a00018, // 18
		 R.drawable.a00019, // 19
		 R.drawable.a00020, // 20
		 R.drawable.a00021, // 21
		 R.drawable.a00022, // 22
		 R.drawable.a00023, // 23
		 R.drawable.a00024, // 24
		 R.drawable.a00025, // 25
		 R.drawable.a00026, // 26
		 R.drawable.a00027, // 27
		 R.drawable.a00028, // 28
		 R.drawable.a00029, // 29
		 R.drawable.a00030, // 30
		 R.drawable.a00031, // 31
		 R.drawable.a00032, // 32
		 R.drawable.a00033, // 33
		 R.drawable.a00034, // 34
		 R.drawable.a00035, // 35
	 };

	 /**
	  * Indices 0 to 37 are s00 to s37. Then come boom at 38, qiang at 39, qi at 40, quan at 41, fa
	  * at 42, gong at 43, s44 at 44 and critical at 45. Inserting an entry shifts every later
	  * index, so new sounds belong at the end.
	  */
	 static int[] soundIds = 
	 {
		R.raw.s00, //0
        R.raw.s01,
        R.raw.s02,
        R.raw.s03,
        R.raw.s04,
        R.raw.s05,
        R.raw.s06,
        R.raw.s07,
        R.raw.s08,
        R.raw.s09,
        R.raw.s10,
        R.raw.s11,
        R.raw.s12,
        R.raw.s13,
        R.raw.s14,
        R.raw.s15,
        R.raw.s16,
        R.raw.s17,
        R.raw.s18,
        R.raw.s19,
        R.raw.s20,
        R.raw.s21,
        R.raw.s22,
        R.raw.s23,
        R.raw.s24,
        R.raw.s25,
        R.raw.s26,
        R.raw.s27,
        R.raw.s28,
        R.raw.s29,
        
        R.raw.s30,
        R.raw.s31,
        R.raw.s32,
        R.raw.s33,
        R.raw.s34,
        R.raw.s35,
        R.raw.s36,
        R.raw.s37,
        R.raw.boom,
        R.raw.qiang,
        
        R.raw.qi,
        R.raw.quan,
        R.raw.fa,
        R.raw.gong,
        R.raw.s44,
        R.raw.critical,

	 };
	 
	 /**
	  * Holds eight entries: indices 0 to 3 are bg1 to bg4, 4 to 6 repeat bg1, and 7 is cover.
	  */
	 static int[] backgroundIds = 
	 {
	        R.raw.bg1,
	        R.raw.bg2,
	        R.raw.bg3,
	        R.raw.bg4,


	        R.raw.bg1,
	        R.raw.bg1,
	        R.raw.bg1,
	        R.raw.cover,
	 };
	 
	 /**
	  * Built once, when the interface is first initialised, by the static method below.
	  */
	 static int[][] unitStats = createUnitStats();
	 
	     /**
	      * Returns 20 rows of nine ints, mostly 100. Rows 2 and 3 have 150 at index 2. Rows 6, 7,
	      * 12 and 13 have 75 at index 2. Rows 8 and 9 have 150 at indices 3 and 6. Rows 18 and 19
	      * have 0 at index 8. Every row has nine entries, so any index from 0 to 8 is in bounds
	      * for every row.
	      */
	     static int[][] createUnitStats() {
	         return new int[][] 
	         {
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					100, 100,//5
	    					100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					100, 100,//5
	    					100,100,100,100			
	    			 },
	        		 new int[] 
	    			 {
	    					100,100,150, //0 1 2
	    					100, 100,//5
	    					100,100,100,100			
	    			 },       		    		    
	        		 new int[] 
	    			 {
	    					100,100,150, //0 1 2
	    					100, 100,//5
	    					100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					100, 100,//5
	    					100,100,100,100,
	    			 },
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					100, 100,//5
	    					100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,75, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {      				 
	    					 100,100,75, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					150, 100,//5
	    					100,150,100,100
	    			 },	
	        		 new int[] 
	    			 {
	    					100,100,100, //0 1 2
	    					150, 100,//5
	    					100,150,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,75, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },			
	        		 new int[] 
	    			 {
	    					 100,100,75, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },		
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,100,
	    			 },	
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,0,
	    			 },		
	        		 new int[] 
	    			 {
	    					 100,100,100, //0 1 2
	    					 100, 100,//5
	    					 100,100,100,0,
	    			 },							
	         };
	     }
}
