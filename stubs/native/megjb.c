/*
 * Stand-in for the China Mobile game billing (CMG) SDK's native library (libmegjb.so):
 * not its code; it is empty so that System.loadLibrary("megjb") finds a valid library.
 */
int megjb_standin(void)
{
	return 0;
}
