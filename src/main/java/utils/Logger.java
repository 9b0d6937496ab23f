/*
 * Writes debug text to standard output after a fixed marker prefix.
 */
package utils;

public class Logger {

    static public void print(String msg){
        System.out.println("<<<<<"+msg);
    }
}
