/* Stand-in for the depth-camera SDK native libraries (orbbecusb2, DrameDex2): built empty so System.loadLibrary finds them. */
