/* Stand-in for the Tongdun device-fingerprint SDK (cn.tongdun.android.shell), which no registry serves: the error its start-up may report. */
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {
}
