package service

/** Marks an object that serves one of the speech helper's roles. */
interface ServiceHandle
