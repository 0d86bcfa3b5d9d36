/*
 * Reports info source type 26. fetchInfo submits a PackageSignalTask built around this object to
 * the task runner and returns its PendingResult. The task can read the settings, package info and
 * clock through this object's public fields.
 */
package app.ads;

import android.content.pm.PackageInfo;
import timekeeping.Clock;
import timekeeping.DefaultClock;

public final class PackageSignalProvider implements AdInfoSource {
  public final AppSettings appSettings;

  public final TaskRunner taskRunner;

  public final PackageInfo packageInfo;

  public final Clock clock;

  /**
   * TaskExecutor is stored into the TaskRunner field and DefaultClock into the Clock field, so
   * each must be assignable to that type.
   */
  public PackageSignalProvider(final TaskExecutor taskExecutor, final AppSettings appSettings,
      final PackageInfo packageInfo, final DefaultClock clock) {
    this.taskRunner = taskExecutor;
    this.appSettings = appSettings;
    this.packageInfo = packageInfo;
    this.clock = clock;
  }

  @Override
  public final PendingResult fetchInfo() {
    return this.taskRunner.submit(new PackageSignalTask(this, 1));
  }

  @Override
  public final int getType() {
    return 26;
  }
}
